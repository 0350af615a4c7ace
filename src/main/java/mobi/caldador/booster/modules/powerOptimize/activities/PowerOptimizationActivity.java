package mobi.caldador.booster.modules.powerOptimize.activities;

import android.support.v7.app.AppCompatActivity;

public class PowerOptimizationActivity extends AppCompatActivity {
}
