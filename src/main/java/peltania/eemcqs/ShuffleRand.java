package peltania.eemcqs;

import java.util.Arrays;
import java.util.Random;

public class ShuffleRand {

    /**
     * Shuffles the first n elements in place; n of 0 or 1 changes nothing, and n above arr.length
     * throws.
     */
    static void randomize
            (int arr[], int n)
    {
        // Creating a object for Random class
        Random r = new Random();


        // The range includes i so an element may stay put.
        for (int i = n-1; i > 0; i--) {

            // Pick a random index
            // from 0 to i
            int j = r.nextInt(i + 1);

            // Swap arr[i] with the
            // element at random index
            int temp = arr[i];
            arr[i] = arr[j];
            arr[j] = temp;
        }

        System.out.println(Arrays.toString(arr));
    }

    public static void main(String[] args) {

        randomize( new int[]{1, 2, 3, 4, 5, 6, 7, 8}, 8);
    }
}
