/*
 * Shows the app's version name and a back button. It sends the user to DownloadActivity and closes
 * itself whenever getInstalledDolphinPackages returns an empty list, checking both on creation and
 * on every resume. The version name comes from the package manager for this app's own package,
 * with a fixed default if the lookup fails.
 */
package addon.client;

import addon.util.DolphinPackageUtils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import mobi.rentanix.compactpagetoggles.R;

public class InfoActivity extends Activity implements View.OnClickListener {
    
    private static final String TAG = InfoActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(DolphinPackageUtils.getInstalledDolphinPackages(this).size() == 0) {
            startActivity(new Intent(this, DownloadActivity.class));
            finish();
        }

        setupViews();
    }

    @Override
    protected void onResume() {
        // Rechecking here catches the browser being removed while this screen sat in the
        // background.
        if(DolphinPackageUtils.getInstalledDolphinPackages(this).size() == 0) {
            startActivity(new Intent(this, DownloadActivity.class));
            finish();
        }

        super.onResume();
    }

    private void setupViews() {
        setContentView(R.layout.activity_info);
        TextView textView = (TextView) findViewById(R.id.text_version);
        textView.setText(getResources().getString(R.string.version_name, getApplicationVersion()));
        findViewById(R.id.button_back).setOnClickListener(this);
    }
    
    private String getApplicationVersion() {
        // Returned unchanged only when getPackageInfo throws NameNotFoundException.
        String version = "1.0.0";
        try {
            PackageManager pm = getPackageManager();
            PackageInfo info = pm.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage());
        }  
        
        return version;
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any other id is ignored.
        switch(v.getId()) {
            case R.id.button_back:
                finish();
                break;
        }
    }
}
