package __;

import com.zalvitix.worldtools.ForestShape;

/**
 * Maps ForestShape ordinals to cases 1 to 3. Each lookup is guarded, so a missing constant only
 * leaves its own slot at 0.
 */
public final class e {

    // Ordinal lookup table used by switch statements over ForestShape
    public static final int[] $SwitchMap$com$zalvitix$worldtools$ForestShape = new int[ForestShape.values().length];

    static {
        try {
            $SwitchMap$com$zalvitix$worldtools$ForestShape[ForestShape.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        try {
            $SwitchMap$com$zalvitix$worldtools$ForestShape[ForestShape.FLAT.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {}
        try {
            $SwitchMap$com$zalvitix$worldtools$ForestShape[ForestShape.RING.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {}
    }

}
