/*
 * Projects an agency's earnings month by month over 30 years (360 months) from numbers stored in
 * the user session, and shows the results in text views. onCreate reads the inputs and binds the
 * views (Intilization), then fills parallel monthly series (StartCalculate), then reads those
 * series at fixed month indexes to fill the screen (FinalTotal). The three steps must run in that
 * order because each reads fields that the earlier ones set. The simulation runs with one recruit
 * per year, case rate 1 and case size 1. Every displayed figure is then scaled by the session's
 * recruit, caserate and casesize values. Leaving by Up or Back opens AgencyEarningActivity.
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
import android.widget.TextView;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class AgencyDisplayEarningActivity extends AppCompatActivity {
    private Context context=this;
    SessionManager sessionmanager;
    private HashMap<String, String> userDetails = new HashMap<String, String>();
    private CoordinatorLayout coordinatorLayout;
    private SpotsDialog pDialog;

    private double temprenewalcommission = 5.0;
    /**
     * The simulation runs with these unit values, and FinalTotal multiplies the results by the
     * real recruit, caserate and casesize afterwards, so every output is linear in those three
     * inputs.
     */
    private double tempcaserate=1.0;
    private double tempcasesize=1.0;
    private double tempannualRecurit=1.0;

    private double tempteamcommission,tempactivisation,tempAttritionrateAnnual,tempAttritionrateMonth;

    /**
     * After StartCalculate, each list holds exactly 360 entries, with index m-1 holding month m.
     * FinalTotal reads them at fixed indexes that rely on this layout.
     */
    ArrayList<Double> NOOFDISTRIBUTOR_LIST=new ArrayList<>();
    ArrayList<Double> ACTIVELA_LIST=new ArrayList<>();
    ArrayList<Double> CUMULATION_LIST=new ArrayList<>();
    ArrayList<Double> CASERATE_LIST=new ArrayList<>();
    ArrayList<Double> CASESIZE_LIST=new ArrayList<>();
    ArrayList<Double> TEAMBUSINESS_LIST=new ArrayList<>();
    ArrayList<Double> CUMULATIVEBUSINESS_LIST=new ArrayList<>();
    ArrayList<Double> NBCOMMISSION_LIST=new ArrayList<>();
    ArrayList<Double> SOPEARNED_LIST=new ArrayList<>();
    ArrayList<Double> SOPINCOME_LIST=new ArrayList<>();
    ArrayList<Double> MONTH_LIST=new ArrayList<>();
    /**
     * Running state carried between loop iterations: each month's distributor count, case size and
     * running totals are built from the previous month's value held here.
     */
    private double tempEOM,tempActiveLa,tempCuActivisation,tempCRate,tempCSize,tempTeamBusiness,tempCumulativeBusiness,tempNBcommission,tempSOPEarned,tempSOPINCOME,tempincomePOS,tempIncomeValue;
    private double tempmonthrecurit,tempcasesizegrothannually,tempcasesizegrothmonthly,tempbusinesstillyear,tempsop;


    /**
     * These totals are accumulated with +=, so they are correct only if FinalTotal runs once per
     * activity instance.
     */
    private double Total_Team_Business=0.00,Total_NB_Commission=0.00,Total_Sop_Earned=0.00;
    private TextView Tv_BI_1year,Tv_BI_5year,Tv_BI_10year,Tv_BI_15year,Tv_BI_20year,Tv_BI_25year,Tv_BI_30year;
    private TextView Tv_CBI_1year,Tv_CBI_5year,Tv_CBI_10year,Tv_CBI_15year,Tv_CBI_20year,Tv_CBI_25year,Tv_CBI_30year;
    private TextView Tv_RAI_1year,Tv_RAI_5year,Tv_RAI_10year,Tv_RAI_15year,Tv_RAI_20year,Tv_RAI_25year,Tv_RAI_30year;
    private TextView Tv_Total_Income,Tv_Total_Income_Annually;

    /**
     * Per-year accumulators summed with += in FinalTotal, so they also start from zero once per
     * instance.
     */
    private double temp1yearBI=0.00,temp5yearBI=0.00,temp10yearBI=0.00,temp15yearBI=0.00,temp20yearBI=0.00,temp25yearBI=0.00,temp30yearBI=0.00;
    private double temp1yearCBI=0.00,temp5yearCBI=0.00,temp10yearCBI=0.00,temp15yearCBI=0.00,temp20yearCBI=0.00,temp25yearCBI=0.00,temp30yearCBI=0.00;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_display_earning);

        // Removes StrictMode thread-policy checks for the calling main thread.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }


        coordinatorLayout = findViewById(R.id.coordinateLayout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar can return null, and the resulting exception is caught here so the
        // screen still opens without the Up arrow.
        try {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // The calculation reads its inputs from this map, so the session must already hold numeric
        // strings for every key parsed below.
        sessionmanager = new SessionManager(context);
        userDetails = sessionmanager.getUserDetails();

        // Order matters: views and inputs first, then the monthly series, then totals that index
        // into those series and write to the views.
        Intilization();
        StartCalculate();
        FinalTotal();

    }

    /**
     * A missing key makes Double.parseDouble throw NullPointerException, and a non-numeric value
     * throws NumberFormatException. Neither is caught here or in onCreate, so the activity fails
     * to open.
     */
    private void Intilization(){
        tempteamcommission=Double.parseDouble(userDetails.get("teamcommission"));
        tempactivisation=Double.parseDouble(userDetails.get("achieveeveryear"));
        tempAttritionrateAnnual=Double.parseDouble(userDetails.get("agentattrition"));
        // The annual percentage is split evenly rather than compounded, so an annual rate of 24
        // becomes 2 per month.
        tempAttritionrateMonth=tempAttritionrateAnnual/12.00;
        // One recruit per year gives 1/12 ≈ 0.0833 recruits added each month.
        tempmonthrecurit=tempannualRecurit/12.00;
        tempcasesizegrothannually=Double.parseDouble(userDetails.get("growatannually"));
        tempcasesizegrothmonthly=tempcasesizegrothannually/12.00;
        tempbusinesstillyear=Double.parseDouble(userDetails.get("businessdo"));
        tempsop=Double.parseDouble(userDetails.get("sopmonth"));

        // FinalTotal writes into these views, so this lookup must follow setContentView and
        // precede FinalTotal.
        Tv_Total_Income=findViewById(R.id.tvtotalincome);
        Tv_Total_Income_Annually=findViewById(R.id.tvtotalincomeannually);

        //Business Income
        Tv_BI_1year=findViewById(R.id.tv1BI);
        Tv_BI_5year=findViewById(R.id.tv5BI);
        Tv_BI_10year=findViewById(R.id.tv10BI);
        Tv_BI_15year=findViewById(R.id.tv15BI);
        Tv_BI_20year=findViewById(R.id.tv20BI);
        Tv_BI_25year=findViewById(R.id.tv25BI);
        Tv_BI_30year=findViewById(R.id.tv30BI);

        //Cumilative Business Income
        Tv_CBI_1year=findViewById(R.id.tv1CBI);
        Tv_CBI_5year=findViewById(R.id.tv5CBI);
        Tv_CBI_10year=findViewById(R.id.tv10CBI);
        Tv_CBI_15year=findViewById(R.id.tv15CBI);
        Tv_CBI_20year=findViewById(R.id.tv20CBI);
        Tv_CBI_25year=findViewById(R.id.tv25CBI);
        Tv_CBI_30year=findViewById(R.id.tv30CBI);

        //Renewal Business Income
        Tv_RAI_1year=findViewById(R.id.tv1RAI);
        Tv_RAI_5year=findViewById(R.id.tv5RAI);
        Tv_RAI_10year=findViewById(R.id.tv10RAI);
        Tv_RAI_15year=findViewById(R.id.tv15RAI);
        Tv_RAI_20year=findViewById(R.id.tv20RAI);
        Tv_RAI_25year=findViewById(R.id.tv25RAI);
        Tv_RAI_30year=findViewById(R.id.tv30RAI);

    }

    private void StartCalculate(){

        // Clearing keeps each list at 360 entries if this method is called again, instead of
        // appending a second run after the first.
        NOOFDISTRIBUTOR_LIST.clear();
        ACTIVELA_LIST.clear();
        CUMULATION_LIST.clear();
        CASERATE_LIST.clear();
        CASESIZE_LIST.clear();
        TEAMBUSINESS_LIST.clear();
        CUMULATIVEBUSINESS_LIST.clear();
        NBCOMMISSION_LIST.clear();
        SOPEARNED_LIST.clear();
        SOPINCOME_LIST.clear();
        MONTH_LIST.clear();

        //Monthly projection over 30 years
        for (int i=1;i<=360;i++){

            // Each iteration appends exactly one value to every list, keeping them aligned by
            // month.
            MONTH_LIST.add((double) i);

            int tempMonthcal=i-1;
            int tempYearCal=(int) Math.ceil((tempMonthcal)/12);

            //No of Distributors.............

            if(i==1){
                // Month one starts with a single month's recruits and no attrition.
                tempEOM=tempmonthrecurit;
                NOOFDISTRIBUTOR_LIST.add(tempEOM);
            }
            else{
                // Attrition is a percentage of last month's count, then new recruits are added.
                // With agentattrition 12 (1 per month): 0.0833 − 0.00083 + 0.0833 ≈ 0.1658 in
                // month two.
                tempEOM=tempEOM- ((tempEOM*tempAttritionrateMonth)/100.00)+tempmonthrecurit;
                NOOFDISTRIBUTOR_LIST.add(tempEOM);
            }
            //Active La.........

            tempActiveLa=(tempEOM*tempactivisation)/100.00;
            // Only the activation percentage of distributors count as active, e.g. 50 gives half
            // of tempEOM.
            ACTIVELA_LIST.add(tempActiveLa);

            //Cumulative activation
            if(i==1){
                tempCuActivisation=tempActiveLa;
                CUMULATION_LIST.add(tempCuActivisation);
            }
            else{
                // Running sum of active agents across all months so far.
                tempCuActivisation=tempActiveLa+tempCuActivisation;
                CUMULATION_LIST.add(tempCuActivisation);
            }

            //Case Rate.........

            tempCRate=tempcaserate;
            // The case rate stays at the unit value every month; only case size changes over time.
            CASERATE_LIST.add(tempCRate);
            //Case Size.........

            if(i==1){
                tempCSize=tempcasesize;
                CASESIZE_LIST.add( tempCSize);
            }
            else{
                // Case size compounds monthly. With growatannually 12 (1% per month), month two is
                // 1.01 and month three is 1.0201.
                tempCSize=tempCSize*(1+(tempcasesizegrothmonthly/100.00));
                CASESIZE_LIST.add(tempCSize);
            }
            //Team Business.......

            tempTeamBusiness=tempActiveLa*tempCRate*tempCSize;
            // The month's business is active agents × case rate × case size, not a cumulative
            // figure.
            TEAMBUSINESS_LIST.add(tempTeamBusiness);

            //Cumulative Business......
            if(i==1){
                tempCumulativeBusiness=tempTeamBusiness;
                CUMULATIVEBUSINESS_LIST.add(tempCumulativeBusiness);
            }
            else{
                tempCumulativeBusiness=tempCumulativeBusiness+tempTeamBusiness;
                CUMULATIVEBUSINESS_LIST.add(tempCumulativeBusiness);
            }
            //NB Commission.........

            tempNBcommission=(tempTeamBusiness*tempteamcommission)/100.00;
            // The commission is a percentage of the month's business. With business 10 and
            // teamcommission 20, this gives 2; with sopmonth 50, the SOP earned below is 1.
            NBCOMMISSION_LIST.add(tempNBcommission);

            //SOP Earned........

            tempSOPEarned=(tempNBcommission*tempsop)/100.00;
            SOPEARNED_LIST.add(tempSOPEarned);

            //SOP Income.......
            if(i==1){
                tempSOPINCOME=tempSOPEarned;
                SOPINCOME_LIST.add(tempSOPINCOME);
            }
            else{
                // Index k therefore holds all SOP earned through month k+1. FinalTotal reads this
                // running total for the cumulative figures.
                tempSOPINCOME=tempSOPEarned+tempSOPINCOME;
                SOPINCOME_LIST.add(tempSOPINCOME);
            }

        }

    }

    private void FinalTotal(){

        // Sums of the monthly series over all 360 months.
        for (int i=0;i<TEAMBUSINESS_LIST.size();i++){
            Total_Team_Business+=TEAMBUSINESS_LIST.get(i);
        }

        for (int i=0;i<NBCOMMISSION_LIST.size();i++){
            Total_NB_Commission+=NBCOMMISSION_LIST.get(i);
        }

        for (int i=0;i<SOPEARNED_LIST.size();i++){
            Total_Sop_Earned+=SOPEARNED_LIST.get(i);

        }

        // Converts years to a month count, e.g. businessdo 10 gives 120.
        double Val_Find=tempbusinesstillyear*12;
        // The loop includes 360 and matches only a whole month count from 0 to 360. A fractional
        // or larger value, such as 2.3 years (27.6), leaves tempincomePOS at 0.
        for (int i=0;i<=MONTH_LIST.size();i++){
            if (Val_Find==i){
                tempincomePOS=i;
            }
        }

        // Month i is stored at index i−1, so 120 reads index 119, the SOP total through month 120.
        // When tempincomePOS is 0, the i>0 guard skips every iteration and tempIncomeValue stays
        // at its default 0.
        for (int i=0;i<=SOPINCOME_LIST.size();i++){
            if(tempincomePOS==i && i>0){
                tempIncomeValue=SOPINCOME_LIST.get(i-1);
            }

        }

        // Math.round returns a long, so the text is a whole number and can be parsed back below.
        Tv_Total_Income.setText(String.valueOf(Math.round(tempIncomeValue *Double.parseDouble(userDetails.get("recruit"))*Double.parseDouble(userDetails.get("caserate"))*Double.parseDouble(userDetails.get("casesize")))));
        // The rounded total is read back from the view and spread over the years. With businessdo
        // 0, the total is 0, and 0/0 gives NaN, which Math.round turns into 0.
        Tv_Total_Income_Annually.setText(String.valueOf(Math.round(Double.parseDouble(Tv_Total_Income.getText().toString())/tempbusinesstillyear)));


        //Business Income
        for (int i=0;i<=11;i++){
            temp1yearBI+=SOPEARNED_LIST.get(i);
        }
        Tv_BI_1year.setText(String.valueOf(Math.round(temp1yearBI*Double.parseDouble(userDetails.get("recruit"))*Double.parseDouble(userDetails.get("caserate"))*Double.parseDouble(userDetails.get("casesize")))));

        // Indexes 48–59 are months 49–60, the fifth year.
        for (int i=48;i<=59;i++){
            temp5yearBI+=SOPEARNED_LIST.get(i);
        }
        Tv_BI_5year.setText(String.valueOf(Math.round(temp5yearBI*Double.parseDouble(userDetails.get("recruit"))*Double.parseDouble(userDetails.get("caserate"))*Double.parseDouble(userDetails.get("casesize")))));

        for (int i=108;i<=119;i++){
            temp10yearBI+=SOPEARNED_LIST.get(i);
        }
        Tv_BI_10year.setText(String.valueOf(Math.round(temp10yearBI*Double.parseDouble(userDetails.get("recruit"))*Double.parseDouble(userDetails.get("caserate"))*Double.parseDouble(userDetails.get("casesize")))));

        for (int i=168;i<=179;i++){
            temp15yearBI+=SOPEARNED_LIST.get(i);
        }
        Tv_BI_15year.setText(String.valueOf(Math.round(temp15yearBI*Double.parseDouble(userDetails.get("recruit"))*Double.parseDouble(userDetails.get("caserate"))*Double.parseDouble(userDetails.get("casesize")))));

        for (int i=228;i<=239;i++){
            temp20yearBI+=SOPEARNED_LIST.get(i);
        }
        Tv_BI_20year.setText(String.valueOf(Math.round(temp20yearBI*Double.parseDouble(userDetails.get("recruit"))*Double.parseDouble(userDetails.get("caserate"))*Double.parseDouble(userDetails.get("casesize")))));

        for (int i=288;i<=299;i++){
            temp25yearBI+=SOPEARNED_LIST.get(i);
        }
        Tv_BI_25year.setText(String.valueOf(Math.round(temp25yearBI*Double.parseDouble(userDetails.get("recruit"))*Double.parseDouble(userDetails.get("caserate"))*Double.parseDouble(userDetails.get("casesize")))));

        for (int i=348;i<=359;i++){
            temp30yearBI+=SOPEARNED_LIST.get(i);
        }
        Tv_BI_30year.setText(String.valueOf(Math.round(temp30yearBI*Double.parseDouble(userDetails.get("recruit"))*Double.parseDouble(userDetails.get("caserate"))*Double.parseDouble(userDetails.get("casesize")))));

        //Cumulative Business Income

        temp1yearCBI=SOPINCOME_LIST.get(11)*Double.parseDouble(userDetails.get("recruit"))*Double.parseDouble(userDetails.get("caserate"))*Double.parseDouble(userDetails.get("casesize"));
        Tv_CBI_1year.setText(String.valueOf(Math.round(temp1yearCBI)));

        // Cumulative income reads the running total at the last month of year N (index N×12−1),
        // e.g. 59 for year 5. The year-1 figure above uses index 11.
        temp5yearCBI=SOPINCOME_LIST.get(59)*Double.parseDouble(userDetails.get("recruit"))*Double.parseDouble(userDetails.get("caserate"))*Double.parseDouble(userDetails.get("casesize"));
        Tv_CBI_5year.setText(String.valueOf(Math.round(temp5yearCBI)));

        temp10yearCBI=SOPINCOME_LIST.get(119)*Double.parseDouble(userDetails.get("recruit"))*Double.parseDouble(userDetails.get("caserate"))*Double.parseDouble(userDetails.get("casesize"));
        Tv_CBI_10year.setText(String.valueOf(Math.round(temp10yearCBI)));

        temp15yearCBI=SOPINCOME_LIST.get(179)*Double.parseDouble(userDetails.get("recruit"))*Double.parseDouble(userDetails.get("caserate"))*Double.parseDouble(userDetails.get("casesize"));
        Tv_CBI_15year.setText(String.valueOf(Math.round(temp15yearCBI)));

        temp20yearCBI=SOPINCOME_LIST.get(239)*Double.parseDouble(userDetails.get("recruit"))*Double.parseDouble(userDetails.get("caserate"))*Double.parseDouble(userDetails.get("casesize"));
        Tv_CBI_20year.setText(String.valueOf(Math.round(temp20yearCBI)));

        temp25yearCBI=SOPINCOME_LIST.get(299)*Double.parseDouble(userDetails.get("recruit"))*Double.parseDouble(userDetails.get("caserate"))*Double.parseDouble(userDetails.get("casesize"));
        Tv_CBI_25year.setText(String.valueOf(Math.round(temp25yearCBI)));

        temp30yearCBI=SOPINCOME_LIST.get(359)*Double.parseDouble(userDetails.get("recruit"))*Double.parseDouble(userDetails.get("caserate"))*Double.parseDouble(userDetails.get("casesize"));
        Tv_CBI_30year.setText(String.valueOf(Math.round(temp30yearCBI)));


        //Renewal Business Income
        Tv_RAI_1year.setText(String.valueOf(Math.round(Double.parseDouble(Tv_CBI_1year.getText().toString()))));
        // Each cumulative figure is parsed back from its rounded text and averaged per year, e.g.
        // "1234" over 5 years gives 246.8, which rounds to 247. Year 1 is shown unchanged because
        // its divisor would be 1.
        Tv_RAI_5year.setText(String.valueOf(Math.round(Double.parseDouble(Tv_CBI_5year.getText().toString())/5)));
        Tv_RAI_10year.setText(String.valueOf(Math.round(Double.parseDouble(Tv_CBI_10year.getText().toString())/10)));
        Tv_RAI_15year.setText(String.valueOf(Math.round(Double.parseDouble(Tv_CBI_15year.getText().toString())/15)));
        Tv_RAI_20year.setText(String.valueOf(Math.round(Double.parseDouble(Tv_CBI_20year.getText().toString())/20)));
        Tv_RAI_25year.setText(String.valueOf(Math.round(Double.parseDouble(Tv_CBI_25year.getText().toString())/25)));
        Tv_RAI_30year.setText(String.valueOf(Math.round(Double.parseDouble(Tv_CBI_30year.getText().toString())/30)));


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up opens AgencyEarningActivity and finishes this screen. The superclass result is still
        // returned afterwards.
        if (item.getItemId() == android.R.id.home) {

            Intent i=new Intent(context,AgencyEarningActivity.class);
            startActivity(i);
            finish();

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // The default back handling runs first, then AgencyEarningActivity is started explicitly
        // and this activity is finished.
        super.onBackPressed();

        Intent i=new Intent(context,AgencyEarningActivity.class);
        startActivity(i);
        finish();

    }
}
