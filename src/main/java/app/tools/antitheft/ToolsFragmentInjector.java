/*
 * Declares the single hook that puts dependencies into a ToolsFragment.
 */
package app.tools.antitheft;

import landatro.device.manager.ui.tools.ToolsFragment;

public interface ToolsFragmentInjector {
    void inject(ToolsFragment toolsFragment);
}
