package com.EldaNor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Start screen: one entry for each of the four calculator forms. Each form leads back here.
 */
public class MainActivity extends AppCompatActivity {

    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        OpenOnClick(R.id.btnadvisor, AdvisorEarningActivity.class);
        OpenOnClick(R.id.btnagency, AgencyEarningActivity.class);
        OpenOnClick(R.id.btnbranchmanager, BranchManagerEarningActivity.class);
        OpenOnClick(R.id.btncapital, CapitalEarningActivity.class);
    }

    /**
     * The forms start this screen again on Up and back, so it finishes once a form is opened.
     */
    private void OpenOnClick(int id, final Class<?> form) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, form);
                startActivity(intent);
                finish();
            }
        });
    }
}
