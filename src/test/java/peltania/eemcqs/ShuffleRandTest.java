package peltania.eemcqs;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class ShuffleRandTest {

    private static final int[] ONE_TO_EIGHT = {1, 2, 3, 4, 5, 6, 7, 8};

    @Test
    public void randomizePermutesAndLeavesZeroOrOneElementAlone() {
        boolean moved = false;
        for (int run = 0; run < 50; run++) {
            int[] arr = ONE_TO_EIGHT.clone();
            ShuffleRand.randomize(arr, 8);
            moved |= !Arrays.equals(ONE_TO_EIGHT, arr);
            assertArrayEquals(ONE_TO_EIGHT, Arrays.stream(arr).sorted().toArray());
        }
        assertTrue(moved);
        for (int n = 0; n <= 1; n++) {
            int[] arr = ONE_TO_EIGHT.clone();
            ShuffleRand.randomize(arr, n);
            assertArrayEquals(ONE_TO_EIGHT, arr);
        }
    }
}
