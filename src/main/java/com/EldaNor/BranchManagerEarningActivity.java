/*
 * Collects a branch manager's planning figures on one form, then saves them and opens the display
 * screen. On creation the text fields and eight numeric spinners are filled from the values that
 * SessionManager returns. Spinner listeners copy each chosen string into a matching var_ field.
 * Submit checks the four text fields in a fixed order and range-checks the case size. It then
 * passes all twelve values to StoreBranchManagerData, starts BranchManagerDisplayActivity and
 * finishes this screen. The Up button and Back both lead to MainActivity.
 */
package com.EldaNor;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.EldaNor.adapter.CustomSpinnerAdapter1;

import java.util.ArrayList;
import java.util.HashMap;

public class BranchManagerEarningActivity extends AppCompatActivity {

    /**
     * Holds the activity itself, so it is set as soon as the object exists and can be used by the
     * anonymous listeners below.
     */
    private Context context=this;
    private CoordinatorLayout coordinatorLayout;

    private EditText Edt_Team_Size;
    private Spinner Sp_Activisition_New_La;
    private Spinner Sp_Vintage_La;
    private EditText Edt_Fos;
    private EditText Edt_Target_Of_The_Year;
    private Spinner Sp_Annuall_Agent_Rate;
    private Spinner Sp_Case_Rate;
    private EditText Edt_Case_Size;
    private ImageView Btn_Submit;
    private Spinner Sp_First_Year_Commission;
    private Spinner Sp_Renewal_Commission;
    private Spinner Sp_Case_Size_Grawing_Annually;
    private Spinner Sp_Next_Year;

    SessionManager sessionmanager;
    /**
     * The empty map is only a placeholder until onCreate replaces it with the stored details,
     * before SetArrayListValue reads from it.
     */
    private HashMap<String, String> userDetails= new HashMap<>();

    /**
     * Each var_ field stays null until its spinner reports a selection, and it always holds the
     * list string at the chosen position.
     */
    private String  var_Activisation_New_La;
    private String  var_Vintage_La;
    private String  var_Annual_Agent_Rate;
    private String  var_Case_Rate;
    private String  var_FirstYear_Commission;
    private String  var_Renewal_Commission;
    private String  var_case_growing_annually;
    private String  var_fornextyear;

    /**
     * Each list backs exactly one spinner adapter, so a spinner position is also an index into its
     * list.
     */
    ArrayList<String> ACTIVISITIONLA_LIST=new ArrayList<>();
    ArrayList<String> VINTAGE_LIST=new ArrayList<>();
    ArrayList<String> ANNUALLAGENT_LIST=new ArrayList<>();
    ArrayList<String> CASERATE_LIST=new ArrayList<>();
    ArrayList<String> FYCCOMMISSION_LIST=new ArrayList<>();
    ArrayList<String> RENEWALC_LIST=new ArrayList<>();
    ArrayList<String> CASESIZE_GROWING_ANNUALLY_LIST=new ArrayList<>();
    ArrayList<String> FORNEXTYEAR_LIST=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_manager_earning);

        // Relaxes the main-thread policy so that StrictMode does not flag disk or network work
        // done on this thread, on API levels above Gingerbread.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        coordinatorLayout=findViewById(R.id.coordinateLayout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, and the catch absorbs the exception that would
        // follow in that case, so the screen still opens without Up navigation.
        try {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch (Exception e){e.printStackTrace();}

        sessionmanager=new SessionManager(context);
        userDetails=sessionmanager.getUserDetails();
        // Initilization must run before SetArrayListValue because the latter writes text and
        // adapters into the views the former looks up.
        Initilization();
        SetArrayListValue();

        Btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in the order team size, FOS, yearly target, case size, and only
                // the first empty one shows its toast. Only an exactly empty string fails, so a
                // field holding just a space gets past these checks.
                if(!Edt_Team_Size.getText().toString().equals("")){
                    if(!Edt_Fos.getText().toString().equals("")){
                        if(!Edt_Target_Of_The_Year.getText().toString().equals("")){
                            if(!Edt_Case_Size.getText().toString().equals("")){
                                // Text that is not an int becomes 0, so it gets the range
                                // message. The bounds below are inclusive, so 5000 and 100000
                                // pass. Both failing branches show the same message.
                                int no;
                                try {
                                    // A value beyond the int range also throws here and falls to
                                    // 0; for example "99999999999" gets the range message.
                                    no=Integer.parseInt(Edt_Case_Size.getText().toString());
                                } catch (NumberFormatException e) {
                                    no=0;
                                }
                                if(no>=5000){
                                    if(no<=100000){

                                        // The case size is stored as typed, not as the parsed
                                        // number. For example "05000" parses to 5000, passes the
                                        // bounds, and is saved as "05000". The spinner values come
                                        // from the var_ fields, which are filled when each spinner
                                        // reports its selection.
                                        sessionmanager.StoreBranchManagerData(Edt_Team_Size.getText().toString(),var_Activisation_New_La,var_Vintage_La,Edt_Fos.getText().toString(),Edt_Target_Of_The_Year.getText().toString()
                                                ,var_Annual_Agent_Rate,var_Case_Rate,Edt_Case_Size.getText().toString(),var_FirstYear_Commission,var_Renewal_Commission,var_case_growing_annually,var_fornextyear);

                                        Intent intent=new Intent(context,BranchManagerDisplayActivity.class);
                                        startActivity(intent);
                                        // Finishing after the start removes the form from the back
                                        // stack, so Back on the display screen does not return
                                        // here.
                                        finish();
                                    }else {
                                        Toast.makeText(context,"Enter Policy per month rs. between 5000 to 100000 ",Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    Toast.makeText(context,"Enter Policy per month rs. between 5000 to 100000 ",Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Toast.makeText(context,"Please Enter Case Size",Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(context,"Please Enter Recruitment target for the year",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(context,"Please Enter Current FOS",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(context,"Please Enter Team Size",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // A spinner normally reports its first selection once it is laid out, so these listeners
        // set the var_ fields from the preselected items even if the user never touches them.
        Sp_Activisition_New_La.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the list the adapter was built from. For example, position 7
                // gives "7" here, where the list starts at 0.
                var_Activisation_New_La = ACTIVISITIONLA_LIST.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Sp_Vintage_La.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                var_Vintage_La = VINTAGE_LIST.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Sp_Annuall_Agent_Rate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                var_Annual_Agent_Rate = ANNUALLAGENT_LIST.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Sp_Case_Rate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                var_Case_Rate = CASERATE_LIST.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Sp_First_Year_Commission.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                var_FirstYear_Commission = FYCCOMMISSION_LIST.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Sp_Renewal_Commission.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The renewal list starts at 1, so position 0 gives "1" and position 9 gives "10".
                var_Renewal_Commission = RENEWALC_LIST.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Sp_Case_Size_Grawing_Annually.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                var_case_growing_annually = CASESIZE_GROWING_ANNUALLY_LIST.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Sp_Next_Year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This list also starts at 1, so position 29 gives "30".
                var_fornextyear = FORNEXTYEAR_LIST.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Binds every field widget to its layout id. Any later use of these fields depends on this
     * having run in onCreate.
     */
    private void Initilization() {
        Edt_Team_Size=findViewById(R.id.edtteamsize);
        Sp_Activisition_New_La=findViewById(R.id.spactivisitionnewla);
        Sp_Vintage_La=findViewById(R.id.spvintagela);
        Edt_Fos=findViewById(R.id.edtfos);
        Edt_Target_Of_The_Year=findViewById(R.id.edttargetoftheyear);
        Sp_Annuall_Agent_Rate=findViewById(R.id.spannuallagentrate);
        Sp_Case_Rate=findViewById(R.id.spcaserate);
        Edt_Case_Size=findViewById(R.id.edtcasesize);
        Btn_Submit=findViewById(R.id.imgsubmit);
        Sp_First_Year_Commission=findViewById(R.id.spfirstyearcommision);
        Sp_Renewal_Commission=findViewById(R.id.sprenewalcommission);
        Sp_Case_Size_Grawing_Annually=findViewById(R.id.spcasesizegrothannually);
        Sp_Next_Year=findViewById(R.id.spnextyear);

    }

    /**
     * Prefills the four text fields from stored details, builds each spinner's numeric string
     * list, attaches an adapter, and selects the stored value.
     */
    private void SetArrayListValue() {

        // The keys read here must match what SessionManager stores. "tergetyear" is used as
        // spelled.
        Edt_Team_Size.setText(userDetails.get("team"));
        Edt_Fos.setText(userDetails.get("myfos"));
        Edt_Target_Of_The_Year.setText(userDetails.get("tergetyear"));
        Edt_Case_Size.setText(userDetails.get("bmcasesize"));

        // Clearing first keeps the list from doubling if this method runs again on the same
        // instance.
        ACTIVISITIONLA_LIST.clear();
        // The inclusive bound gives 101 entries, "0" through "100".
        for (int re=0;re<=100;re++){
            ACTIVISITIONLA_LIST.add(""+re);
        }
        CustomSpinnerAdapter1 customSpinnerAdapter=new CustomSpinnerAdapter1(context,ACTIVISITIONLA_LIST);
        Sp_Activisition_New_La.setAdapter(customSpinnerAdapter);
        // indexOf needs an exact string match, so a stored "05" or a missing key does not match
        // "5" and yields -1.
        Sp_Activisition_New_La.setSelection(ACTIVISITIONLA_LIST.indexOf(userDetails.get("activisationnewla")));

        VINTAGE_LIST.clear();
        // Gives 31 entries, "0" through "30".
        for (int sm=0;sm<=30;sm++){
            VINTAGE_LIST.add(""+sm);
        }
        CustomSpinnerAdapter1 customSpinnerAdapter2=new CustomSpinnerAdapter1(context,VINTAGE_LIST);
        Sp_Vintage_La.setAdapter(customSpinnerAdapter2);
        Sp_Vintage_La.setSelection(VINTAGE_LIST.indexOf(userDetails.get("vintagela")));

        ANNUALLAGENT_LIST.clear();
        // Gives 51 entries, "0" through "50".
        for (int sm=0;sm<=50;sm++){
            ANNUALLAGENT_LIST.add(""+sm);
        }
        CustomSpinnerAdapter1 customSpinnerAdapter3=new CustomSpinnerAdapter1(context,ANNUALLAGENT_LIST);
        Sp_Annuall_Agent_Rate.setAdapter(customSpinnerAdapter3);
        Sp_Annuall_Agent_Rate.setSelection(ANNUALLAGENT_LIST.indexOf(userDetails.get("annuallagentrate")));

        CASERATE_LIST.clear();
        // Gives 11 entries, "0" through "10".
        for (int sm=0;sm<=10;sm++){
            CASERATE_LIST.add(""+sm);

        }
        CustomSpinnerAdapter1 customSpinnerAdapter4=new CustomSpinnerAdapter1(context,CASERATE_LIST);
        Sp_Case_Rate.setAdapter(customSpinnerAdapter4);
        Sp_Case_Rate.setSelection(CASERATE_LIST.indexOf(userDetails.get("bmcaserate")));

        FYCCOMMISSION_LIST.clear();
        CASESIZE_GROWING_ANNUALLY_LIST.clear();
        // One loop fills two lists with the same 51 values, "0" through "50". The second list gets
        // its adapter further down.
        for(int fyc=0;fyc<=50;fyc++){
            FYCCOMMISSION_LIST.add(""+fyc);
            CASESIZE_GROWING_ANNUALLY_LIST.add(""+fyc);
        }
        CustomSpinnerAdapter1 customSpinnerAdapter5=new CustomSpinnerAdapter1(context,FYCCOMMISSION_LIST);
        Sp_First_Year_Commission.setAdapter(customSpinnerAdapter5);
        Sp_First_Year_Commission.setSelection(FYCCOMMISSION_LIST.indexOf(userDetails.get("bmfirstyearcommission")));

        RENEWALC_LIST.clear();
        // Starts at 1, so there are 10 entries and no "0". A stored "0" finds no index.
        for (int rl=1;rl<=10;rl++){
            RENEWALC_LIST.add(""+rl);
        }
        CustomSpinnerAdapter1 customSpinnerAdapter6=new CustomSpinnerAdapter1(context,RENEWALC_LIST);
        Sp_Renewal_Commission.setAdapter(customSpinnerAdapter6);
        Sp_Renewal_Commission.setSelection(RENEWALC_LIST.indexOf(userDetails.get("renewalcommission")));

        // This reuses the list that was filled in the first-year commission loop above, so it must
        // run after that loop.
        CustomSpinnerAdapter1 customSpinnerAdapter7=new CustomSpinnerAdapter1(context,CASESIZE_GROWING_ANNUALLY_LIST);
        Sp_Case_Size_Grawing_Annually.setAdapter(customSpinnerAdapter7);
        Sp_Case_Size_Grawing_Annually.setSelection(CASESIZE_GROWING_ANNUALLY_LIST.indexOf(userDetails.get("bmcasesizegrowing")));

        FORNEXTYEAR_LIST.clear();
        // Gives 30 entries, "1" through "30", with no "0".
        for (int fn=1;fn<=30;fn++){
            FORNEXTYEAR_LIST.add(""+fn);
        }
        CustomSpinnerAdapter1 customSpinnerAdapter8=new CustomSpinnerAdapter1(context,FORNEXTYEAR_LIST);
        Sp_Next_Year.setAdapter(customSpinnerAdapter8);
        Sp_Next_Year.setSelection(FORNEXTYEAR_LIST.indexOf(userDetails.get("bmnextyear")));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up opens MainActivity and finishes this screen. Other menu items go only to the
        // superclass, and its result is still returned.
        if(item.getItemId()==android.R.id.home) {
            Intent intent = new Intent(context,MainActivity.class);
            startActivity(intent);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default Back handling finishes this activity, and MainActivity is started after
        // that, so Back and Up both land on the main screen.
        super.onBackPressed();
        Intent intent = new Intent(context,MainActivity.class);
        startActivity(intent);
    }

}
