package landatro.device.manager.ui.intruder_alert;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import app.async.tasks.AppUtils;
import app.fenremex.FenreMexActivityBase;

import landatro.device.manager.pro.R;

/**
 * Intruder alert ("FenreMex") screen: turns the intruder photo on a wrong unlock on or off
 * ("INTRUDER_ALERT") and picks how many wrong attempts trigger it ("INTRUDER_ATTEMPTS_COUNT").
 */
public final class FenreMexActivity extends FenreMexActivityBase {

    public MaterialCheckBox intruderCheckBox;
    public MaterialAutoCompleteTextView attemptsInput;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_intruder_alert);
        init();
    }

    @Override
    public void bindViews() {
        intruderCheckBox = findViewById(R.id.g3);
        TextInputLayout attemptsLayout = findViewById(R.id.g5);
        attemptsInput = (MaterialAutoCompleteTextView) attemptsLayout.getEditText();
        setupToolbar(getString(R.string.intruder_alert));
    }

    @Override
    public void loadData() {
        intruderCheckBox.setChecked(AppUtils.getBooleanPref(this, "INTRUDER_ALERT", false));
        String[] entries = {"1", "2", "3"};
        attemptsInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, entries));
        attemptsInput.setText(String.valueOf(AppUtils.getIntPref(this, "INTRUDER_ATTEMPTS_COUNT", 1)), false);
    }

    @Override
    public void setupViewModel() {
    }

    @Override
    public void setupListeners() {
        intruderCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppUtils.putBooleanPref(FenreMexActivity.this, "INTRUDER_ALERT", isChecked);
            }
        });
        attemptsInput.setOnItemClickListener((parent, view, position, id) ->
                AppUtils.putIntPref(FenreMexActivity.this, "INTRUDER_ATTEMPTS_COUNT", Integer.parseInt(parent.getItemAtPosition(position).toString())));
    }

    @Override
    public void initDependencies() {
    }
}
