/*
 * One-argument callback that receives the selected password type as a Number and converts it to an
 * int. It then passes that int, together with the held ChoosePasswordType, to openPasswordSetup
 * and returns Unit.
 */
package app.applock.login;

import landatro.device.manager.applock.navigation_frags.ChoosePasswordType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PasswordTypeSelectionHandler extends Lambda implements Function1 {
    public final ChoosePasswordType passwordType;

    public PasswordTypeSelectionHandler(ChoosePasswordType type) {
        super(1);
        this.passwordType = type;
    }

    @Override
    public Object invoke(Object selection) {
        // An argument that is not a Number throws ClassCastException here.
        int selectedType = ((Number) selection).intValue();
        ChoosePasswordType.openPasswordSetup(this.passwordType, selectedType);
        return Unit.INSTANCE;
    }
}
