package __;

import com.zalvitix.secondnature.PluginConfig;
import com.zalvitix.worldtools.ForestShape;
import com.zalvitix.worldtools.Region;

public final class b {

    public final PluginConfig config;
    public boolean enabled;
    public boolean flagB;
    public boolean flagC;
    public int valueA;
    public int valueB;
    public int valueC;
    public ForestShape shape;
    public Region region;
    public PluginConfig pluginConfig;

    /**
     * Instances start disabled, with flagB and flagC on and shape FLAT. region is not set here and
     * stays null until assigned.
     */
    public b(PluginConfig config, PluginConfig pluginConfig) {
        this.config = config;
        this.enabled = false;
        this.flagB = true;
        this.flagC = true;
        this.valueA = 50;
        this.valueB = 30;
        this.valueC = 60;
        this.shape = ForestShape.FLAT;
        this.pluginConfig = pluginConfig;
    }

}
