/*
 * Maps each RoundingMode ordinal to a case number from 1 to 8, so a switch can use
 * MAP[mode.ordinal()].
 */
package math.rounding;

import java.math.RoundingMode;

/**
 * Ordinal lookup table used by switches over RoundingMode.
 */
class RoundingModeSwitchMap {
    /**
     * Sized from values() when the class loads; any slot that is never assigned stays 0 and
     * matches no case.
     */
    static final int[] MAP = new int[RoundingMode.values().length];

    static {
        // Each store is guarded, so a constant missing at run time leaves its slot at 0 instead of
        // failing class setup.
        try { MAP[RoundingMode.UNNECESSARY.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { MAP[RoundingMode.DOWN.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
        try { MAP[RoundingMode.FLOOR.ordinal()] = 3; } catch (NoSuchFieldError ignored) {}
        try { MAP[RoundingMode.UP.ordinal()] = 4; } catch (NoSuchFieldError ignored) {}
        try { MAP[RoundingMode.CEILING.ordinal()] = 5; } catch (NoSuchFieldError ignored) {}
        try { MAP[RoundingMode.HALF_DOWN.ordinal()] = 6; } catch (NoSuchFieldError ignored) {}
        try { MAP[RoundingMode.HALF_UP.ordinal()] = 7; } catch (NoSuchFieldError ignored) {}
        try { MAP[RoundingMode.HALF_EVEN.ordinal()] = 8; } catch (NoSuchFieldError ignored) {}
    }
}
