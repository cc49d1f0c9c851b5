/*
 * Shows either the privacy policy or the terms of service as a vertical list, chosen by the
 * boolean "pp" extra. The chosen asset file is read whole as text and parsed as one JSON object.
 * Each top-level key, paired with its value turned into a string, becomes a PrivacyItem passed to
 * a PrivacyAdapter. If reading or parsing fails, the stack trace is printed and the list shows
 * only the items gathered before the failure, which is none when parsing itself fails.
 */
package com.talbetro.valvovo.activities.policy;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talbetro.valvovo.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import cydarex.PrivacyAdapter;
import cydarex.PrivacyItem;

public class PrivacyPolicyActivity extends AppCompatActivity {

  public static final int REQUEST_CODE = 0;

  public String fileName;

  public Toolbar toolbar;
  public TextView titleView;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_privacy_policy);

    toolbar = findViewById(R.id.toolbarWhite);
    titleView = findViewById(R.id.tvToolbar);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    toolbar.setNavigationOnClickListener(v -> onBackPressed());



    // The intent must carry extras; if the "pp" key is missing, getBoolean returns false and the
    // terms of service are shown.
    boolean pp = getIntent().getExtras().getBoolean("pp");
    if (pp) {
      fileName = "np_policy.txt";
      titleView.setText(getResources().getString(R.string.privacy_policy_string));
    } else {
      fileName = "np_terms.txt";
      titleView.setText(getResources().getString(R.string.terms_of_service_string));
    }

    ArrayList<PrivacyItem> cydaRex = new ArrayList<PrivacyItem>();
    AssetManager am = getAssets();

    // Try-with-resources closes the reader and the stream even when parsing throws.
    try (InputStream inputStream = am.open(fileName);BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
      // convert inputstream to json string
      StringBuilder sb = new StringBuilder();
      String line = null;
      while ((line = reader.readLine()) != null) {
        // readLine strips line endings, so '\n' is added back to keep tokens on adjacent lines
        // apart.
        sb.append(line).append('\n');
      }

      JSONObject jsonObject = new JSONObject(sb.toString());

      Iterator<String> keys = jsonObject.keys();

      while (keys.hasNext()) {
        String key = keys.next();
        // toString turns nested objects and arrays into their JSON text and numbers into plain
        // digits, so a value of 3 becomes "3".
        String value = jsonObject.get(key).toString();
        PrivacyItem privacyItem = new PrivacyItem(key, value);
        cydaRex.add(privacyItem);
      }
    } catch (IOException | JSONException e) {
      e.printStackTrace();
    }

    RecyclerView rvCydaRex = findViewById(R.id.lv_privacy_terms);
    rvCydaRex.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    PrivacyAdapter adapter = new PrivacyAdapter(this, cydaRex);
    rvCydaRex.setAdapter(adapter);
    rvCydaRex.setHasFixedSize(false);
  }

}
