/*
 * Shows a blocking update notice and wires its buttons to update actions. onCreate inflates the
 * layout, fills the message from the launching intent and makes links in it clickable. It then
 * attaches an UpdateClickListener to the download button and a DialogClickListener to the update
 * button, both created with index 0.
 */
package com.talbetro.valvovo.activities.forceupdate;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.helper.HtmlTextFormatter;

import app.click2.DialogClickListener;
import app.click2.UpdateClickListener;

/**
 * Shows Force update required messages..
 */
public class ForceUpdateActivity extends AppCompatActivity
{

    public static final int INITIAL_INDEX = 0;
    /**
     * Shows the update message.
     */
    public TextView messageView;

    public Button updateButton;
    public Button downloadButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_update);

        messageView = findViewById(R.id.tv_message);
        updateButton = findViewById(R.id.btn_update);
        downloadButton = findViewById(R.id.btn_download);
        Button localDownloadButton = findViewById(R.id.btn_local_download);


        // With no extras, the message view keeps the text set in the layout. With extras but no
        // "message" key, the update_msg string resource is used.
        if (getIntent().getExtras() != null)
        {
            String message = getIntent()
                    .getExtras()
                    .getString("message", getResources().getString(R.string.update_msg));

            // The text is parsed as HTML, so markup and anchors in the message are rendered rather
            // than shown literally.
            messageView.setText(HtmlTextFormatter.fromHtmlText(message));
        }


        try
        {
            // If setting the link movement method throws, the catch falls back to auto-linking all
            // recognised patterns in the text.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e)
        {
            // Fall back to auto-linking the message text
            Linkify.addLinks(messageView, Linkify.ALL);
        }

        downloadButton.setOnClickListener(new UpdateClickListener(this, INITIAL_INDEX));

        updateButton.setOnClickListener(new DialogClickListener(this, INITIAL_INDEX));
    }

}
