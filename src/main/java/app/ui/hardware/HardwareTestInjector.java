package app.ui.hardware;

import landatro.device.manager.ui.hardware.HardwareTestActivity;

public interface HardwareTestInjector {
	void inject(HardwareTestActivity activity);
}
