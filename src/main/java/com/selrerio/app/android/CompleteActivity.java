/*
 * Sign-up screen. onCreate parses the social account from the intent extra with Gson, then wires
 * each value view to its picker and gives the button an ActionClickListener.
 * SignUpCompleteCallback later toggles completeButton during the request, so that field must be
 * set in onCreate before any request starts.
 */
package com.selrerio.app.android;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.social.SocialAccount;
import app.ui.ActionClickListener;

import com.google.gson.Gson;

import f.j_2;

import picker.BirthdayClickListener;
import picker.BuildSelector;
import picker.HeightPicker;
import picker.PhysLevelSelector;
import picker.SexSelector;
import picker.WeightPicker;

/**
 * Sign-up form of a new user: each picker writes its value into the tag of its value view, and the
 * button sends them with the social account from the login screen to /signup/complete.
 */
public final class CompleteActivity extends j_2 {

    /**
     * Null when the intent has no extra, since Gson's fromJson gives null for a null string.
     */
    public Object socialAccount;

    public Button completeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete);
        // Parsed before the button is wired, since the sign-up sends this account.
        socialAccount = new Gson().fromJson(getIntent().getStringExtra(SocialAccount.EXTRA), SocialAccount.class);
        TextView sex = findViewById(R.id.value_complete_signup_sex);
        sex.setOnClickListener(new SexSelector(this, sex));
        TextView birthday = findViewById(R.id.value_complete_signup_birthday);
        birthday.setOnClickListener(new BirthdayClickListener(this, birthday));
        TextView build = findViewById(R.id.value_complete_signup_build);
        build.setOnClickListener(new BuildSelector(this, build));
        TextView physLevel = findViewById(R.id.value_complete_signup_physlevel);
        physLevel.setOnClickListener(new PhysLevelSelector(this, physLevel));
        TextView weight = findViewById(R.id.value_complete_signup_weight);
        weight.setOnClickListener(new WeightPicker(this, weight));
        TextView height = findViewById(R.id.value_complete_signup_height);
        height.setOnClickListener(new HeightPicker(this, height));
        completeButton = findViewById(R.id.completeButton);
        completeButton.setOnClickListener(new ActionClickListener(this));
    }
}
