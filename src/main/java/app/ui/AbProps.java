package app.ui;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The experiment flags the server turned on, by number.
 */
public class AbProps {
    private static final AbProps INSTANCE = new AbProps();
    /**
     * A concurrent set, so flags can be added while other threads call isEnabled.
     */
    public final Set<Integer> enabled = ConcurrentHashMap.newKeySet();

    public static AbProps getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(int flag) {
        return enabled.contains(flag);
    }
}
