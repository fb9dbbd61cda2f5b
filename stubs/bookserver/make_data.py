#!/usr/bin/env python3
"""Regenerates the stand-in book server's PDFs and PNG thumbnails in data/ (stdlib only)."""
import os, struct, zlib

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")

def pdf(path, lines):
    n = len(lines)
    kids = " ".join(f"{3 + 2 * i} 0 R" for i in range(n))
    objs = [b"<< /Type /Catalog /Pages 2 0 R >>",
            f"<< /Type /Pages /Kids [{kids}] /Count {n} >>".encode()]
    font = 3 + 2 * n
    for i, line in enumerate(lines):
        text = line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        stream = f"BT /F1 18 Tf 72 720 Td ({text}) Tj ET".encode()
        objs.append(f"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] "
                    f"/Resources << /Font << /F1 {font} 0 R >> >> /Contents {4 + 2 * i} 0 R >>".encode())
        objs.append(b"<< /Length %d >>\nstream\n" % len(stream) + stream + b"\nendstream")
    objs.append(b"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
    out, offsets = bytearray(b"%PDF-1.4\n"), []
    for num, body in enumerate(objs, 1):
        offsets.append(len(out))
        out += b"%d 0 obj\n" % num + body + b"\nendobj\n"
    xref = len(out)
    out += b"xref\n0 %d\n0000000000 65535 f \n" % (len(objs) + 1)
    out += b"".join(b"%010d 00000 n \n" % o for o in offsets)
    out += b"trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n" % (len(objs) + 1, xref)
    with open(path, "wb") as f:
        f.write(out)

def png(path, rgb, w=48, h=64):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    raw = (b"\x00" + bytes(rgb) * w) * h
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))

PDFS = {
    "electrical_machines_basics.pdf": ["Electrical Machines Basics - Page 1: Magnetic circuits",
                                       "Page 2: DC machine construction", "Page 3: Transformer equivalent circuit"],
    "circuit_theory_ch1.pdf": ["Circuit Theory Workbook - Ch 1: Ohm's Law and Kirchhoff", "Ch 1 Page 2: Node voltage method"],
    "circuit_theory_ch2.pdf": ["Circuit Theory Workbook - Ch 2: Thevenin and Norton", "Ch 2 Page 2: Maximum power transfer",
                               "Ch 2 Page 3: Superposition exercises"],
    "power_systems_primer.pdf": ["Power Systems Primer - Page 1: Per-unit quantities", "Page 2: Load flow in two buses"],
}
THUMBS = {"machines.png": (200, 60, 40), "circuits.png": (40, 120, 200), "power.png": (60, 170, 80)}

if __name__ == "__main__":
    os.makedirs(os.path.join(DATA, "books"), exist_ok=True)
    os.makedirs(os.path.join(DATA, "thumbnail"), exist_ok=True)
    for name, lines in PDFS.items():
        pdf(os.path.join(DATA, "books", name), lines)
    for name, rgb in THUMBS.items():
        png(os.path.join(DATA, "thumbnail", name), rgb)
    print("wrote", len(PDFS), "PDFs and", len(THUMBS), "PNGs under", DATA)
