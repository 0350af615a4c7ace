package mobi.caldador.booster.modules.whitelist;

import android.support.v7.app.AppCompatActivity;

public class WhiteListActivity extends AppCompatActivity {
}
