/*
 * Shows a number field and a button. When the field is non-empty, the button returns a JSON string
 * holding a random UUID account and a fixed phoneNumber value, then finishes the activity. With an
 * empty field, the click does nothing and the activity stays open.
 */
package com.fennonia.sugarmall.app.pages.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.fennonia.sugarmall.app.R;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends Activity{

    private EditText mNumberEt;
    private Button mAuthButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_test);
        mAuthButton = (Button) findViewById(R.id.auth_btn);
        mNumberEt = (EditText) findViewById(R.id.et_number);
        mAuthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mNumberEt.getText().toString())) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // A new random UUID is generated on every tap, so repeated runs never
                        // return the same account.
                        jsonObject.put("account", UUID.randomUUID().toString());
                        jsonObject.put("phoneNumber", "***********");
                    } catch (JSONException e) {
                    }
                    Intent intent = new Intent();
                    intent.putExtra("result", jsonObject.toString());
                    // Result code 1 is not RESULT_OK (-1), so the caller must compare against 1 to
                    // read the "result" extra.
                    MessageActivity.this.setResult(1, intent);
                    MessageActivity.this.finish();
                }
            }
        });

    }
}
