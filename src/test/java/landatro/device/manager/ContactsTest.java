package landatro.device.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.device.util.StoragePaths;
import app.model.FileInfo;
import landatro.device.manager.activity.ContactsImportExportActivity;
import landatro.device.manager.activity.ExtractVcfActivity;
import landatro.device.manager.pro.R;
import landatro.device.manager.ui.import_drive_contacts.ImportDriveContactsActivity;
import landatro.device.manager.ui.import_local_contacts.ImportLocalContactsActivity;

/** Contacts backup hub: a .vcf on the device storage is found and opened for import; Drive needs a sign-in. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            idle();
        }
    }

    @Test
    public void localVcfIsListedAndOpensForImport() throws Exception {
        File vcf = new File(Environment.getExternalStorageDirectory(), "Contacts/backup.vcf");
        vcf.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(vcf)) {
            out.write("BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Ann Example\r\nTEL:+15550100\r\nEND:VCARD\r\n"
                    .getBytes(StandardCharsets.UTF_8));
        }

        ContactsImportExportActivity hub = Robolectric.buildActivity(ContactsImportExportActivity.class).setup().get();
        assertTrue(hub.findViewById(R.id.import_local_contacts).performClick());
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(ImportLocalContactsActivity.class.getName(), next.getComponent().getClassName());

        ImportLocalContactsActivity local = Robolectric.buildActivity(ImportLocalContactsActivity.class, next).setup().get();
        waitFor(() -> local.getAdapter().getItemCount() > 0);
        FileInfo listed = local.getAdapter().items.get(0);
        assertEquals("backup.vcf", listed.name);

        // A tap on the file opens it in the screen that reads and saves its contacts.
        local.getAdapter().clickListener.onSingleValue(listed);
        Intent extract = shadowOf(local).getNextStartedActivity();
        assertEquals(ExtractVcfActivity.class.getName(), extract.getComponent().getClassName());
        assertEquals(vcf.getPath(), extract.getStringExtra(StoragePaths.vcfFileKey));
    }

    @Test
    public void driveImportWithoutAccountAsksForSignIn() {
        ImportDriveContactsActivity drive = Robolectric.buildActivity(ImportDriveContactsActivity.class).setup().get();
        TextView hint = drive.findViewById(R.id.vcfEmptyTxt);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(drive.getString(R.string.google_drive_message), hint.getText().toString());
    }
}
