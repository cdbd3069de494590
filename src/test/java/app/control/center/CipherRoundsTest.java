/*
 * Checks three BlockTransform implementations that update a zzca state in place. stateOf and
 * valuesOf read and write every public field of zzca by reflection, treating the fields as one
 * long[] vector. checkRound runs a cipher on a fixed-seed state and on that state shifted up one
 * bit, then compares the resulting vectors. Both helpers index the same FIELDS array, so the field
 * order stays the same throughout a run.
 */
package app.control.center;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.gms.internal.zzca;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;
import java.util.function.Function;

public class CipherRoundsTest {
    /**
     * stateOf and valuesOf index this array directly, so every values array must have exactly
     * FIELDS.length entries.
     */
    private static final Field[] FIELDS = zzca.class.getFields();

    private static zzca stateOf(long[] values) throws IllegalAccessException {
        zzca state = new zzca();
        for (int i = 0; i < FIELDS.length; i++) {
            FIELDS[i].setLong(state, values[i]);
        }
        return state;
    }

    private static long[] valuesOf(zzca state) throws IllegalAccessException {
        long[] values = new long[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = FIELDS[i].getLong(state);
        }
        return values;
    }

    /**
     * One round through BlockTransform leaves the byte arrays alone, changes the shared state, and
     * works on each bit lane alone: the same state shifted one bit up comes out shifted one bit up.
     */
    private static void checkRound(Function<zzca, BlockTransform> cipher) throws IllegalAccessException {
        // The fixed seed makes each run use the same starting state.
        Random random = new Random(42);
        long[] start = new long[FIELDS.length];
        long[] shifted = new long[FIELDS.length];
        for (int i = 0; i < start.length; i++) {
            // Clearing the top bit with >>> 1 lets the left shift lose nothing. For example,
            // 0xF000000000000001 becomes 0x7800000000000000, shifts to 0xF000000000000000, and >>>
            // 1 gives 0x7800000000000000 back.
            start[i] = random.nextLong() >>> 1;
            shifted[i] = start[i] << 1;
        }
        byte[] input = {1, 2, 3};
        byte[] output = new byte[3];
        zzca state = stateOf(start);
        BlockTransform round = cipher.apply(state);
        round.transform(input, output);
        long[] once = valuesOf(state);
        assertArrayEquals(new byte[]{1, 2, 3}, input);
        // The round must not touch either byte array: the input keeps 1, 2, 3 and the output stays
        // all zeros.
        assertArrayEquals(new byte[3], output);
        assertFalse(Arrays.equals(start, once));

        zzca shiftedState = stateOf(shifted);
        // Null arrays are passed here, which depends on the round leaving its byte arrays alone,
        // as the first call showed.
        cipher.apply(shiftedState).transform(null, null);
        long[] shiftedOnce = valuesOf(shiftedState);
        for (int i = 0; i < FIELDS.length; i++) {
            // Lane i of the plain run must match lane i+1 of the shifted run. >>> 1 moves the
            // shifted lanes back down and drops its lane 0, whose input was zero. The
            // Long.MAX_VALUE mask drops the plain run's top lane, which has no shifted
            // counterpart. Using the field name as the message shows which field broke.
            assertEquals(FIELDS[i].getName(), once[i] & Long.MAX_VALUE, shiftedOnce[i] >>> 1);
        }

        // A second round on the output must change it again, so one round is not a fixed point of
        // its own result.
        round.transform(null, null);
        assertFalse(Arrays.equals(once, valuesOf(state)));
    }

    @Test
    public void bitsliceCipherRunsOneLaneWiseRound() throws IllegalAccessException {
        checkRound(state -> new BitsliceCipher(state, new CipherParams()));
    }

    @Test
    public void bitslicedSboxRunsOneLaneWiseRound() throws IllegalAccessException {
        // BitslicedSbox is given null for its second argument in place of parameters.
        checkRound(state -> new BitslicedSbox(state, null));
    }

    @Test
    public void stateTransformRunsOneLaneWiseRound() throws IllegalAccessException {
        checkRound(state -> new StateTransform(state, new CipherParams()));
    }
}
