/*
 * Declares the method that injects dependencies into a UserAuthDialog.
 */
package app.accountsecurity;

public interface SecuritySetupComponent
{

    void injectFragment( UserAuthDialog fragment );
}
