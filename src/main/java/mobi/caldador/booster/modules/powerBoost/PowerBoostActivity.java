package mobi.caldador.booster.modules.powerBoost;

import android.support.v7.app.AppCompatActivity;

public class PowerBoostActivity extends AppCompatActivity {
}
