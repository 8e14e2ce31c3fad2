/*
 * Collects nine agency-planning inputs, eight from spinners of whole-number strings and one
 * monthly case size typed into a text field, and prefills them from the map that
 * SessionManager.getUserDetails returns. onCreate binds the views through Initilization, fills
 * each list and selects the saved value through SetArrayListValue, then attaches listeners. Each
 * spinner listener copies the chosen string into its matching var_ field, and the submit handler
 * reads those fields. On a case size from 5000 to 100000 the handler saves all nine values with
 * StoreAgencyData and opens AgencyDisplayEarningActivity. The up button and the back key both lead
 * to MainActivity.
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

public class AgencyEarningActivity  extends AppCompatActivity {
    /**
     * The activity itself, used as the Context for adapters, toasts, intents and the
     * SessionManager.
     */
    private Context context = this;
    private CoordinatorLayout coordinatorLayout;
    SessionManager sessionmanager;
    private Spinner Sp_Recruit,Sp_Achieve_Every_Year,Sp_Agent_Attrition_Rate,
            Sp_Team_Average_Commission,Sp_Active_LA_Case_Rate,Sp_Case_Size_Growat_Annually_Rate,
            Sp_Do_Business,Sp_SOP_Monthly;
    private EditText Edt_Case_Size_Per_Month;
    private ImageView Btn_Submit;

    /**
     * These fields are set only by the spinner listeners below, and the submit handler passes
     * whatever they hold at click time to StoreAgencyData.
     */
    public String var_recruit,var_achieve_every_year,var_agent_attrition_rate,var_team_commission;
    public String var_active_new_la,var_case_size_growat,var_business,var_sop_month;

    /**
     * Each list holds decimal strings that serve both as spinner labels and as the values stored,
     * so a spinner position indexes straight into its list.
     */
    ArrayList<String> RECUITLIST = new ArrayList<String>();
    ArrayList<String> ACHIEVEEVERYYEAR = new ArrayList<String>();
    ArrayList<String> AGENTATTRITION = new ArrayList<String>();

    ArrayList<String> TEAMCOMMISSION = new ArrayList<String>();
    ArrayList<String> ACTIVELACASE = new ArrayList<String>();
    ArrayList<String> CASESIZEGROWATANNUALLY = new ArrayList<String>();

    ArrayList<String> DOBUSINESS = new ArrayList<String>();
    ArrayList<String> SOPMONTH = new ArrayList<String>();

    /**
     * Holds the saved inputs, read by key in SetArrayListValue to preselect each spinner and
     * prefill the case-size field.
     */
    private HashMap<String, String> userDetails = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_earning);

        // On any SDK above Gingerbread, this installs a thread policy that permits every
        // operation, so disk or network work on this thread is not flagged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        coordinatorLayout = findViewById(R.id.coordinateLayout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Any exception here, such as from a null action bar, is only printed, and the screen goes
        // on without the up affordance.
        try
        {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        sessionmanager = new SessionManager(context);

        userDetails = sessionmanager.getUserDetails();


        // Must run before SetArrayListValue and the listener setup, since both dereference the
        // view fields it assigns.
        Initilization();

        // Selections are set before any listener is attached.
        SetArrayListValue();

        Btn_Submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Empty text shows the prompt toast. Any non-empty text goes on to parsing and the
                // range check.
                if(!Edt_Case_Size_Per_Month.getText().toString().equals(""))
                {   int no;
                    try {
                        no = Integer.parseInt(Edt_Case_Size_Per_Month.getText().toString());
                    } catch (NumberFormatException e) {
                        // Unparsable or too large: treat as out of range
                        no = 0;
                    }
                    // The range is inclusive at both ends: 4999 and 100001 get the range toast,
                    // while 5000 and 100000 are accepted. Both rejecting branches show the same
                    // message.
                    if(no >= 5000)
                    {    if (no <= 100000) {
                        // The raw text is stored rather than the parsed int. For example, "05000"
                        // parses to 5000, passes the check and is saved as "05000".
                        sessionmanager.StoreAgencyData(var_recruit, var_achieve_every_year, var_agent_attrition_rate
                                , var_team_commission, var_active_new_la, Edt_Case_Size_Per_Month.getText().toString()
                                , var_case_size_growat, var_business, var_sop_month);

                        Intent intent = new Intent(context, AgencyDisplayEarningActivity.class);
                        startActivity(intent);
                        // Finishing removes this form from the back stack, so back from the result
                        // screen does not return here.
                        finish();
                    }
                    else {
                        Toast.makeText(context, "Enter Policy per month rs. between 5000 to 100000 ", Toast.LENGTH_SHORT).show();
                    }
                    }
                    else
                    {
                        Toast.makeText(context, "Enter Policy per month rs. between 5000 to 100000 ", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(context, "Please Enter Policy per month rs.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Position maps directly to the list entry. RECUITLIST starts at 1, so position 0 stores
        // "1".
        Sp_Recruit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                var_recruit = RECUITLIST.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        // ACHIEVEEVERYYEAR starts at 0, so here position equals the numeric value.
        Sp_Achieve_Every_Year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                var_achieve_every_year = ACHIEVEEVERYYEAR.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        Sp_Agent_Attrition_Rate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                var_agent_attrition_rate = AGENTATTRITION.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        Sp_Team_Average_Commission.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                var_team_commission = TEAMCOMMISSION.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        Sp_Active_LA_Case_Rate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                var_active_new_la = ACTIVELACASE.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        Sp_Case_Size_Growat_Annually_Rate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                var_case_size_growat = CASESIZEGROWATANNUALLY.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        Sp_Do_Business.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                var_business = DOBUSINESS.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        Sp_SOP_Monthly.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                var_sop_month = SOPMONTH.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

    }

    /**
     * Looks up every spinner, the case-size field and the submit image by id. Nothing is read from
     * them here.
     */
    private void Initilization()
    {
        Sp_Recruit = findViewById(R.id.sprecruit);
        Sp_Achieve_Every_Year = findViewById(R.id.spachieveeveryyear);
        Sp_Agent_Attrition_Rate = findViewById(R.id.spagentattritionrate);
        Sp_Team_Average_Commission = findViewById(R.id.spteamaveragecommission);
        Sp_Active_LA_Case_Rate = findViewById(R.id.spactivelacaserate);
        Edt_Case_Size_Per_Month = findViewById(R.id.edtcasesizepermonth);
        Sp_Case_Size_Growat_Annually_Rate = findViewById(R.id.spcasesizegrothannually);
        Sp_Do_Business = findViewById(R.id.spdobusiness);
        Sp_SOP_Monthly = findViewById(R.id.spsopmonthly);

        Btn_Submit=findViewById(R.id.imgsubmit);
    }

    /**
     * For each list, this clears it, refills a fixed range, attaches a CustomSpinnerAdapter1 and
     * selects the saved entry. Clearing first keeps a repeated call from duplicating entries.
     */
    private void SetArrayListValue()
    {
        RECUITLIST.clear();
        // 100 entries "1" to "100", so a value's index is value minus 1.
        for(int re=1;re<=100;re++)
        {
            RECUITLIST.add(""+re);
        }

        CustomSpinnerAdapter1 Spinnner_Adapter2 =new CustomSpinnerAdapter1(context, RECUITLIST);
        Sp_Recruit.setAdapter(Spinnner_Adapter2);
        // If the saved value is missing or not in the list, indexOf returns -1, and that -1 is
        // what reaches setSelection. The same lookup pattern is used for every spinner below.
        Sp_Recruit.setSelection(RECUITLIST.indexOf(userDetails.get("recruit")));

        ACHIEVEEVERYYEAR.clear();
        // 61 entries "0" to "60", so the index equals the value.
        for(int ev=0;ev<=60;ev++)
        {
            ACHIEVEEVERYYEAR.add(""+ev);
        }

        CustomSpinnerAdapter1 Spinnner_Adapter3 =new CustomSpinnerAdapter1(context, ACHIEVEEVERYYEAR);
        Sp_Achieve_Every_Year.setAdapter(Spinnner_Adapter3);
        Sp_Achieve_Every_Year.setSelection(ACHIEVEEVERYYEAR.indexOf(userDetails.get("achieveeveryear")));

        // Three lists share the 0 to 50 range and are filled by one loop, 51 entries each. Each
        // still gets its own adapter.
        AGENTATTRITION.clear();TEAMCOMMISSION.clear();CASESIZEGROWATANNUALLY.clear();
        for(int aa=0;aa<=50;aa++)
        {
            AGENTATTRITION.add(""+aa);TEAMCOMMISSION.add(""+aa);CASESIZEGROWATANNUALLY.add(""+aa);
        }

        CustomSpinnerAdapter1 Spinnner_Adapter4 =new CustomSpinnerAdapter1(context,AGENTATTRITION);
        Sp_Agent_Attrition_Rate.setAdapter(Spinnner_Adapter4);
        Sp_Agent_Attrition_Rate.setSelection(AGENTATTRITION.indexOf(userDetails.get("agentattrition")));

        CustomSpinnerAdapter1 Spinnner_Adapter5 =new CustomSpinnerAdapter1(context,TEAMCOMMISSION);
        Sp_Team_Average_Commission.setAdapter(Spinnner_Adapter5);
        Sp_Team_Average_Commission.setSelection(TEAMCOMMISSION.indexOf(userDetails.get("teamcommission")));

        ACTIVELACASE.clear();
        // 11 entries "0" to "10".
        for(int la=0;la<=10;la++)
        {
            ACTIVELACASE.add(""+la);
        }

        CustomSpinnerAdapter1 Spinnner_Adapter6 =new CustomSpinnerAdapter1(context,ACTIVELACASE);
        Sp_Active_LA_Case_Rate.setAdapter(Spinnner_Adapter6);
        Sp_Active_LA_Case_Rate.setSelection(ACTIVELACASE.indexOf(userDetails.get("caserate")));

        // The case size is prefilled as text and is checked only when submit is clicked.
        Edt_Case_Size_Per_Month.setText(userDetails.get("casesize"));

        CustomSpinnerAdapter1 Spinnner_Adapter7 =new CustomSpinnerAdapter1(context,CASESIZEGROWATANNUALLY);
        Sp_Case_Size_Growat_Annually_Rate.setAdapter(Spinnner_Adapter7);
        Sp_Case_Size_Growat_Annually_Rate.setSelection(CASESIZEGROWATANNUALLY.indexOf(userDetails.get("growatannually")));

        DOBUSINESS.clear();
        // 30 entries "1" to "30", so index is value minus 1.
        for(int db=1;db<=30;db++)
        {
            DOBUSINESS.add(""+db);
        }

        CustomSpinnerAdapter1 Spinnner_Adapter8 =new CustomSpinnerAdapter1(context,DOBUSINESS);
        Sp_Do_Business.setAdapter(Spinnner_Adapter8);
        Sp_Do_Business.setSelection(DOBUSINESS.indexOf(userDetails.get("businessdo")));

        SOPMONTH.clear();
        // 80 entries "1" to "80", so index is value minus 1.
        for(int sm=1;sm<=80;sm++)
        {
            SOPMONTH.add(""+sm);
        }

        CustomSpinnerAdapter1 Spinnner_Adapter9 =new CustomSpinnerAdapter1(context,SOPMONTH);
        Sp_SOP_Monthly.setAdapter(Spinnner_Adapter9);
        Sp_SOP_Monthly.setSelection(SOPMONTH.indexOf(userDetails.get("sopmonth")));

    }

 @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up opens MainActivity and finishes this screen, then still falls through to the
        // superclass call for the return value.
        if(item.getItemId()==android.R.id.home) {
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        }

         return super.onOptionsItemSelected(item);
    }

/**
 * The superclass call finishes this activity by default, so no explicit finish follows.
 * MainActivity is then started on top.
 */
@Override
public void onBackPressed() {
    super.onBackPressed();
    Intent intent = new Intent(context, MainActivity.class);
    startActivity(intent);
}

}
