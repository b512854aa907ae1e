/*
 * Displays the pie chart layout: it inflates PieChartActivityBinding, keeps it in binding and sets
 * its root as the content view, with no further setup.
 */
package landatro.device.manager.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.PieChartActivityBinding;

public final class CustomPieChartActivity extends AppCompatActivity {
    public PieChartActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PieChartActivityBinding inflated = PieChartActivityBinding.inflate(LayoutInflater.from(this));
        this.binding = inflated;
        setContentView(inflated.getRoot());
    }
}
