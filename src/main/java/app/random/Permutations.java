/*
 * Builds every ordering of an array by swapping elements recursively.
 */
package app.random;

import java.util.ArrayList;

public final class Permutations {
    // Adds every ordering of objArr from index i onward to arrayList, swapping elements in place and back.
    public static void generatePermutations(int i, Object[] objArr, ArrayList<ArrayList<Object>> arrayList) {
        int i2 = 0;
        // Base case: a copy of the current order is added. For [a, b] this yields [a, b] and then
        // [b, a]. An empty array adds nothing, and repeated elements give repeated lists.
        if (i == objArr.length - 1) {
            ArrayList arrayList2 = new ArrayList();
            int length = objArr.length;
            while (i2 < length) {
                arrayList2.add(objArr[i2]);
                i2++;
            }
            arrayList.add(arrayList2);
            return;
        }
        for (int i3 = i; i3 < objArr.length; i3++) {
            Object obj = objArr[i3];
            objArr[i3] = objArr[i];
            objArr[i] = obj;
            generatePermutations(i + 1, objArr, arrayList);
            // Swapping back restores the order, so the loop goes on from the same array, which
            // ends unchanged.
            Object obj2 = objArr[i3];
            objArr[i3] = objArr[i];
            objArr[i] = obj2;
        }
    }
}
