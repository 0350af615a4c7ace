package mobi.caldador.booster.modules.storage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import mobi.caldador.booster.modules.result.BoosterResultActivity;

import org.cyvolor.BaseActivity;

import speedupram.freeclean.boost.junkclean.R;

/**
 * Between the junk clean and its result page: shows the share of storage cleaned for a moment,
 * then opens the result page (type 2) with the size cleaned as one text, or none when nothing
 * was cleaned.
 */
public class StorageTransActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.storage_trans);
        ((TextView) findViewById(R.id.storage_trans_percent)).setText(getIntent().getStringExtra("resultPercent"));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                openResult();
            }
        }, 1000);
    }

    private void openResult() {
        Intent intent = new Intent(this, BoosterResultActivity.class)
                .putExtra("resultType", 2)
                .putExtra("source", getIntent().getStringExtra("source"));
        String[] size = getIntent().getStringArrayExtra("resultSize");
        if (size != null) {
            intent.putExtra("resultSize", size[0] + " " + size[1]);
        }
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }
}
