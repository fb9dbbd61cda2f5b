#!/usr/bin/env bash
# Maven's generate-sources step: unpacks the AARs that the dependency plugin copied to target/aars,
# puts their classes on the class paths, compiles the app's and the libraries' resources with
# Debian's aapt (library R classes into target/generated-sources/aapt, the app keeps its own R.java)
# and tells Robolectric where the manifest and the compiled resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T="$PWD/target"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/aapt"
res=()
pkgs=()
for aar in "$T"/aars/*/*/*.aar; do
  dir=$(dirname "$aar")
  scope=$(basename "$(dirname "$dir")")
  unzip -qo "$aar" -d "$dir"
  out="$T/classes"
  [ "$scope" = test ] && out="$T/test-classes"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$out"
  done
  if [ -d "$dir/res" ]; then
    # AAR resources are written for aapt2; aapt (v1) wants ids as items.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g; s#</id>#</item>#g' {} +
    res+=(-S "$dir/res")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^androidx.appcompat$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -J "$T/generated-sources/aapt" \
  --custom-package androidx.appcompat --extra-packages "$extra" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=peltania.eemcqs
EOF
