package p1;

import androidx.room.RoomOpenHelper;

/** Stand-in for Room's RoomOpenHelper, built from the configuration stand-in. */
public final class g0_2 extends RoomOpenHelper {
    public g0_2(h_2 config, RoomOpenHelper.Delegate delegate, String identityHash, String legacyHash) {
        super(config.config, delegate, identityHash, legacyHash);
    }
}
