package com.eltaria.fozi.mozi.toti.call.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Main screen, the launcher: its one button opens the chat, from which every other screen is
 * reached; ending a call or leaving the chat comes back here.
 */
public class MainActivity_chucky extends AppCompatActivity {
    Button startChatButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        startChatButton = findViewById(R.id.start_chat);
        startChatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat opens on top of this screen, which is never finished here, so it stays
                // beneath the chat. The application context only supplies the package for the
                // component.
                startActivity(new Intent(getApplicationContext(), Chat_Activity_chucky.class));
            }
        });
    }
}
