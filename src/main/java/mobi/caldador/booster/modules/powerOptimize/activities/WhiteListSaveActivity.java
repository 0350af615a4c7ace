package mobi.caldador.booster.modules.powerOptimize.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import mobi.caldador.booster.modules.whitelist.WhiteListActivity;
import speedupram.freeclean.boost.junkclean.R;

/**
 * The white list opened from the power optimization result: ticks are kept until Save stores
 * them; leaving without saving changes nothing.
 */
public class WhiteListSaveActivity extends WhiteListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View save = findViewById(R.id.boost_white_list_save);
        save.setVisibility(View.VISIBLE);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveWhiteList(WhiteListSaveActivity.this, selected);
                Toast.makeText(WhiteListSaveActivity.this, R.string.boost_white_list_saved, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    protected void onSelectionChanged() {
    }
}
