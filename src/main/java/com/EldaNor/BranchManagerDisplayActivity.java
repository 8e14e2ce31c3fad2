/*
 * Projects a branch manager's team and earnings over 360 months from numbers stored in the user's
 * session. It then shows the first twelve months, scaled up to the whole branch, in a grid of text
 * views with totals. onCreate reads the session map and runs three steps that must stay in order.
 * Intilization parses the inputs into double fields and binds every view. StartCalculate fills the
 * per-month lists, each month built from the previous one through the shared temp fields.
 * FinalTotal reads indices 0-11 of those lists to fill the displayed columns and totals.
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
import java.util.Locale;

public class BranchManagerDisplayActivity extends AppCompatActivity {

    /**
     * The activity itself, kept as a field so SessionManager and the navigation intents can use
     * it; it is only valid for this activity's lifetime.
     */
    private Context context=this;
    //Double variables to be used
    private double tempAdvisorCommission,tempMycaserate,tempActivisationLa ,tempVintageLa,tempMonthlyAttritionRate,tempMonthlyRecruitment,tempAnnualAttritionRate,tempAnnualRecruitment,
            tempRenewalCommission,tempCaseSizeGrowingrateAnnually,tempcaseSizeGrowingrateMonthly,tempTeamsize,tempCurrentFos,tempFosPerTeam,tempNextYear,tempSop;
    /**
     * Seed case size for month 1. StartCalculate compounds it monthly, so every case size is a
     * multiple of 1; for example it is 1.01 after one month at 12% a year.
     */
    private double tempMycasesize=1;
    /**
     * Running values of the monthly model. Inside StartCalculate each one still holds the previous
     * month's figure until it is overwritten, and that carried value is what each recurrence uses.
     */
    private double tempNewLaEOM,tempNoOfDistributorEOM,tempFOS,tempactivela;
    private double tempcumulativeActivisation,tempcaserate,tempcasesize,tempteambusiness,tempnbcommission,tempsopincome,tempcummulativesopearning;

    //ArrayList declarations
    ArrayList<Double> NEWLAEOM_LIST=new ArrayList<>();
    /**
     * Each per-month list, NEWLAEOM_LIST above included, gets exactly 360 entries from
     * StartCalculate, with index k holding month k+1.
     */
    ArrayList<Double> DISTRIBUTOR_LIST=new ArrayList<>();
    ArrayList<Double> FOS_LIST=new ArrayList<>();
    ArrayList<Double> ACTIVELA_LIST=new ArrayList<>();
    ArrayList<Double> CUMULATIVEACTIVISATION_LIST=new ArrayList<>();
    ArrayList<Double> CASERATE_LIST=new ArrayList<>();
    ArrayList<Double> CASESIZE_LIST=new ArrayList<>();
    ArrayList<Double> TEAMBUSINESS_LIST=new ArrayList<>();
    ArrayList<Double> NBCOMMISSION_LIST=new ArrayList<>();
    ArrayList<Double> SOPINCOME_LIST=new ArrayList<>();
    ArrayList<Double> CUMMULATIVESOPEARNING_LIST=new ArrayList<>();

    //layout variables
    private CoordinatorLayout coordinatorLayout;
    private SpotsDialog pDialog;
    /**
     * Replaced in onCreate by SessionManager's map. Every value read from it is a numeric string
     * passed to Double.parseDouble, so a missing key or non-numeric text throws while the activity
     * is being created.
     */
    private HashMap<String,String> userDetails=new HashMap<>();
    SessionManager sessionmanager;
    private TextView Tv_1rdm,Tv_1eom,Tv_2rdm,Tv_2eom,Tv_3rdm,Tv_3eom,Tv_4rdm,Tv_4eom,Tv_5rdm,Tv_5eom,Tv_6rdm,Tv_6eom
                        ,Tv_7rdm,Tv_7eom,Tv_8rdm,Tv_8eom,Tv_9rdm,Tv_9eom,Tv_10rdm,Tv_10eom,Tv_11rdm,Tv_11eom,Tv_12rdm,Tv_12eom,Tv_Total_La_Base;
    private TextView Tv_1Month,Tv_1Cumu,Tv_2Month,Tv_2Cumu,Tv_3Month,Tv_3Cumu,Tv_4Month,Tv_4Cumu
                        ,Tv_5Month,Tv_5Cumu,Tv_6Month,Tv_6Cumu,Tv_7Month,Tv_7Cumu,Tv_8Month,Tv_8Cumu
                        ,Tv_9Month,Tv_9Cumu,Tv_10Month,Tv_10Cumu,Tv_11Month,Tv_11Cumu,Tv_12Month,Tv_12Cumu,Tv_Total_Activisation;
    private TextView Tv_1NopMonth,Tv_1NopCumu,Tv_2NopMonth,Tv_2NopCumu,Tv_3NopMonth,Tv_3NopCumu,Tv_4NopMonth,Tv_4NopCumu
            ,Tv_5NopMonth,Tv_5NopCumu,Tv_6NopMonth,Tv_6NopCumu,Tv_7NopMonth,Tv_7NopCumu,Tv_8NopMonth,Tv_8NopCumu
            ,Tv_9NopMonth,Tv_9NopCumu,Tv_10NopMonth,Tv_10NopCumu,Tv_11NopMonth,Tv_11NopCumu,Tv_12NopMonth,Tv_12NopCumu,Tv_Total_NOP;
    private TextView Tv_1Cpiyear,Tv_2Cpiyear,Tv_3Cpiyear,Tv_4Cpiyear,Tv_5Cpiyear,Tv_6Cpiyear,Tv_7Cpiyear,Tv_8Cpiyear
                        ,Tv_9Cpiyear,Tv_10Cpiyear,Tv_11Cpiyear,Tv_12Cpiyear;
    private TextView Tv_1Cpi_Cumu,Tv_2Cpi_Cumu,Tv_3Cpi_Cumu,Tv_4Cpi_Cumu,Tv_5Cpi_Cumu,Tv_6Cpi_Cumu,Tv_7Cpi_Cumu,Tv_8Cpi_Cumu
                        ,Tv_9Cpi_Cumu,Tv_10Cpi_Cumu,Tv_11Cpi_Cumu,Tv_12Cpi_Cumu,Tv_Total_Cpi;
    private TextView Tv_1Rdm_Case,Tv_1Rdm_Pro,Tv_2Rdm_Case,Tv_2Rdm_Pro,Tv_3Rdm_Case,Tv_3Rdm_Pro,Tv_4Rdm_Case,Tv_4Rdm_Pro
                        ,Tv_5Rdm_Case,Tv_5Rdm_Pro,Tv_6Rdm_Case,Tv_6Rdm_Pro,Tv_7Rdm_Case,Tv_7Rdm_Pro,Tv_8Rdm_Case,Tv_8Rdm_Pro
                        ,Tv_9Rdm_Case,Tv_9Rdm_Pro,Tv_10Rdm_Case,Tv_10Rdm_Pro,Tv_11Rdm_Case,Tv_11Rdm_Pro,Tv_12Rdm_Case,Tv_12Rdm_Pro
                        ,Tv_Total_Pro_Rdm;
    /**
     * Running values for the twelve displayed months; FinalTotal's cumulative columns carry their
     * previous month through these fields.
     */
    private double tempCIPYEARLIST,tempCIPCUMULIST,tempEOMLIST,tempACTIVISATIONLIST,tempCUMULIST,tempNOPMONTHLIST,tempNOPCUMULIST,tempRDMCASESIZELIST,tempRDMPRODUCTIVITYLIST;

    ////TotalValues
    ArrayList<Double> RDM_LIST=new ArrayList<>();
    /**
     * These lists hold only the twelve displayed months. FinalTotal clears and refills them with
     * one entry per month, at indices 0 to 11.
     */
    ArrayList<Double> EOM_LIST=new ArrayList<>();
    ArrayList<Double> ACTIVISATIONMON_LIST=new ArrayList<>();
    ArrayList<Double> CUMU_LIST=new ArrayList<>();
    ArrayList<Double> NOPMONTH_LIST=new ArrayList<>();
    ArrayList<Double> NOPCUMU_LIST=new ArrayList<>();
    ArrayList<Double> CIPYEAR_LIST=new ArrayList<>();
    ArrayList<Double> CIPCUMU_LIST=new ArrayList<>();
    ArrayList<Double> RDMCASESIZE_LIST=new ArrayList<>();
    ArrayList<Double> RDMPRODUCTIVITY_LIST=new ArrayList<>();
    /**
     * Grand totals over all 360 months. FinalTotal adds onto these without zeroing them, so they
     * are correct only when they start at 0.0 and FinalTotal runs once.
     */
    private double Total_NB_COMMISSION=0.0,Total_Team_Business=0.0,Total_Case_Rate=0.0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_manager_display);

        // Relaxes StrictMode so nothing is flagged on this thread, including disk or network work
        // on the main thread; the version check passes on every release after Gingerbread.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        coordinatorLayout=findViewById(R.id.coordinateLayout);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() can be null when no action bar is set. The catch then prints the
        // NullPointerException instead of crashing, and the up arrow stays hidden.
        try {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch (Exception e){
            e.printStackTrace();
        }

        sessionmanager=new SessionManager(context);
        // All of the model's inputs come from this map, so the session must be filled before this
        // screen opens.
        userDetails=sessionmanager.getUserDetails();

        // Order matters: the rates must be parsed before StartCalculate uses them, and FinalTotal
        // needs both the 360-month lists and the bound views.
        Intilization();
        StartCalculate();
        FinalTotal();

    }

    private void Intilization() {

        // Each percentage is kept as a whole-number percent and divided by 100 where it is used. A
        // null value makes parseDouble throw NullPointerException, and non-numeric text throws
        // NumberFormatException.
        tempAdvisorCommission=Double.parseDouble(userDetails.get("bmfirstyearcommission"));
        tempMycaserate=Double.parseDouble(userDetails.get("bmcaserate"));
        tempActivisationLa=Double.parseDouble(userDetails.get("activisationnewla"));
        tempVintageLa=Double.parseDouble(userDetails.get("vintagela"));
        tempAnnualAttritionRate=Double.parseDouble(userDetails.get("annuallagentrate"));
        // Monthly attrition is a flat twelfth of the annual percent, not a compounded rate: 12 a
        // year gives 1 per month.
        tempMonthlyAttritionRate=tempAnnualAttritionRate/12;
        // Spreads the yearly target over 12 months and then over the teams. A target of 120 with 5
        // teams gives (120/12)/5 = 2 recruits a month. This is double arithmetic, so a team count
        // of 0 gives Infinity or NaN rather than an exception.
        tempMonthlyRecruitment=(Double.parseDouble(userDetails.get("tergetyear"))/12)/Double.parseDouble(userDetails.get("team"));
        tempAnnualRecruitment=tempMonthlyRecruitment*12;
        tempRenewalCommission=Double.parseDouble(userDetails.get("renewalcommission"));
        tempCaseSizeGrowingrateAnnually=Double.parseDouble(userDetails.get("bmcasesizegrowing"));
        // Case-size growth is also a simple twelfth of the annual percent; StartCalculate then
        // compounds it month by month.
        tempcaseSizeGrowingrateMonthly=tempCaseSizeGrowingrateAnnually/12;
        tempTeamsize=Double.parseDouble(userDetails.get("team"));
        tempCurrentFos=Double.parseDouble(userDetails.get("myfos"));
        // Seed distributors per team for month 1; for example, 50 FOS across 5 teams gives 10.
        tempFosPerTeam=tempCurrentFos/tempTeamsize;
        tempNextYear=Double.parseDouble(userDetails.get("bmnextyear"));
        tempSop=Double.parseDouble(userDetails.get("sopmonth"));

        // Binds the twelve-month grid column by column, and the same pattern repeats for every
        // column below. An id missing from activity_branch_manager_display leaves its field null,
        // and FinalTotal's setText on it would throw.
        Tv_1rdm=findViewById(R.id.tv1rdm);
        Tv_1eom=findViewById(R.id.tv1eom);

        Tv_2rdm=findViewById(R.id.tv2rdm);
        Tv_2eom=findViewById(R.id.tv2eom);

        Tv_3rdm=findViewById(R.id.tv3rdm);
        Tv_3eom=findViewById(R.id.tv3eom);

        Tv_4rdm=findViewById(R.id.tv4rdm);
        Tv_4eom=findViewById(R.id.tv4eom);

        Tv_5rdm=findViewById(R.id.tv5rdm);
        Tv_5eom=findViewById(R.id.tv5eom);

        Tv_6rdm=findViewById(R.id.tv6rdm);
        Tv_6eom=findViewById(R.id.tv6eom);

        Tv_7rdm=findViewById(R.id.tv7rdm);
        Tv_7eom=findViewById(R.id.tv7eom);

        Tv_8rdm=findViewById(R.id.tv8rdm);
        Tv_8eom=findViewById(R.id.tv8eom);

        Tv_9rdm=findViewById(R.id.tv9rdm);
        Tv_9eom=findViewById(R.id.tv9eom);

        Tv_10rdm=findViewById(R.id.tv10rdm);
        Tv_10eom=findViewById(R.id.tv10eom);

        Tv_11rdm=findViewById(R.id.tv11rdm);
        Tv_11eom=findViewById(R.id.tv11eom);

        Tv_12rdm=findViewById(R.id.tv12rdm);
        Tv_12eom=findViewById(R.id.tv12eom);

        // Each column's total cell follows its monthly cells. FinalTotal fills it with either the
        // month-12 value or a sum of the twelve months.
        Tv_Total_La_Base=findViewById(R.id.tvtotallabase);

        Tv_1Month=findViewById(R.id.tv1monthly);
        Tv_1Cumu=findViewById(R.id.tv1cumu);

        Tv_2Month=findViewById(R.id.tv2monthly);
        Tv_2Cumu=findViewById(R.id.tv2cumu);

        Tv_3Month=findViewById(R.id.tv3monthly);
        Tv_3Cumu=findViewById(R.id.tv3cumu);

        Tv_4Month=findViewById(R.id.tv4monthly);
        Tv_4Cumu=findViewById(R.id.tv4cumu);

        Tv_5Month=findViewById(R.id.tv5monthly);
        Tv_5Cumu=findViewById(R.id.tv5cumu);

        Tv_6Month=findViewById(R.id.tv6monthly);
        Tv_6Cumu=findViewById(R.id.tv6cumu);

        Tv_7Month=findViewById(R.id.tv7monthly);
        Tv_7Cumu=findViewById(R.id.tv7cumu);

        Tv_8Month=findViewById(R.id.tv8monthly);
        Tv_8Cumu=findViewById(R.id.tv8cumu);

        Tv_9Month=findViewById(R.id.tv9monthly);
        Tv_9Cumu=findViewById(R.id.tv9cumu);

        Tv_10Month=findViewById(R.id.tv10monthly);
        Tv_10Cumu=findViewById(R.id.tv10cumu);

        Tv_11Month=findViewById(R.id.tv11monthly);
        Tv_11Cumu=findViewById(R.id.tv11cumu);

        Tv_12Month=findViewById(R.id.tv12monthly);
        Tv_12Cumu=findViewById(R.id.tv12cumu);

        Tv_Total_Activisation=findViewById(R.id.tvtotalactivisation);

        Tv_1NopMonth=findViewById(R.id.tv1nopmonth);
        Tv_1NopCumu=findViewById(R.id.tv1nopcum);

        Tv_2NopMonth=findViewById(R.id.tv2nopmonth);
        Tv_2NopCumu=findViewById(R.id.tv2nopcum);

        Tv_3NopMonth=findViewById(R.id.tv3nopmonth);
        Tv_3NopCumu=findViewById(R.id.tv3nopcum);

        Tv_4NopMonth=findViewById(R.id.tv4nopmonth);
        Tv_4NopCumu=findViewById(R.id.tv4nopcum);

        Tv_5NopMonth=findViewById(R.id.tv5nopmonth);
        Tv_5NopCumu=findViewById(R.id.tv5nopcum);

        Tv_6NopMonth=findViewById(R.id.tv6nopmonth);
        Tv_6NopCumu=findViewById(R.id.tv6nopcum);

        Tv_7NopMonth=findViewById(R.id.tv7nopmonth);
        Tv_7NopCumu=findViewById(R.id.tv7nopcum);

        Tv_8NopMonth=findViewById(R.id.tv8nopmonth);
        Tv_8NopCumu=findViewById(R.id.tv8nopcum);

        Tv_9NopMonth=findViewById(R.id.tv9nopmonth);
        Tv_9NopCumu=findViewById(R.id.tv9nopcum);

        Tv_10NopMonth=findViewById(R.id.tv10nopmonth);
        Tv_10NopCumu=findViewById(R.id.tv10nopcum);

        Tv_11NopMonth=findViewById(R.id.tv11nopmonth);
        Tv_11NopCumu=findViewById(R.id.tv11nopcum);

        Tv_12NopMonth=findViewById(R.id.tv12nopmonth);
        Tv_12NopCumu=findViewById(R.id.tv12nopcum);

        Tv_Total_NOP=findViewById(R.id.tvtotalnop);

        Tv_1Cpiyear=findViewById(R.id.tv1cpiyear);

        Tv_2Cpiyear=findViewById(R.id.tv2cpiyear);

        Tv_3Cpiyear=findViewById(R.id.tv3cpiyear);

        Tv_4Cpiyear=findViewById(R.id.tv4cpiyear);

        Tv_5Cpiyear=findViewById(R.id.tv5cpiyear);

        Tv_6Cpiyear=findViewById(R.id.tv6cpiyear);

        Tv_7Cpiyear=findViewById(R.id.tv7cpiyear);

        Tv_8Cpiyear=findViewById(R.id.tv8cpiyear);

        Tv_9Cpiyear=findViewById(R.id.tv9cpiyear);

        Tv_10Cpiyear=findViewById(R.id.tv10cpiyear);

        Tv_11Cpiyear=findViewById(R.id.tv11cpiyear);

        Tv_12Cpiyear=findViewById(R.id.tv12cpiyear);

        Tv_1Cpi_Cumu=findViewById(R.id.tv1cpicumu);

        Tv_2Cpi_Cumu=findViewById(R.id.tv2cpicumu);

        Tv_3Cpi_Cumu=findViewById(R.id.tv3cpicumu);

        Tv_4Cpi_Cumu=findViewById(R.id.tv4cpicumu);

        Tv_5Cpi_Cumu=findViewById(R.id.tv5cpicumu);

        Tv_6Cpi_Cumu=findViewById(R.id.tv6cpicumu);

        Tv_7Cpi_Cumu=findViewById(R.id.tv7cpicumu);

        Tv_8Cpi_Cumu=findViewById(R.id.tv8cpicumu);

        Tv_9Cpi_Cumu=findViewById(R.id.tv9cpicumu);

        Tv_10Cpi_Cumu=findViewById(R.id.tv10cpicumu);

        Tv_11Cpi_Cumu=findViewById(R.id.tv11cpicumu);

        Tv_12Cpi_Cumu=findViewById(R.id.tv12cpicumu);
        Tv_Total_Cpi=findViewById(R.id.tvtotalcpi);

        Tv_1Rdm_Case=findViewById(R.id.tv1rdmcase);

        Tv_2Rdm_Case=findViewById(R.id.tv2rdmcase);

        Tv_3Rdm_Case=findViewById(R.id.tv3rdmcase);

        Tv_4Rdm_Case=findViewById(R.id.tv4rdmcase);

        Tv_5Rdm_Case=findViewById(R.id.tv5rdmcase);

        Tv_6Rdm_Case=findViewById(R.id.tv6rdmcase);

        Tv_7Rdm_Case=findViewById(R.id.tv7rdmcase);

        Tv_8Rdm_Case=findViewById(R.id.tv8rdmcase);

        Tv_9Rdm_Case=findViewById(R.id.tv9rdmcase);

        Tv_10Rdm_Case=findViewById(R.id.tv10rdmcase);

        Tv_11Rdm_Case=findViewById(R.id.tv11rdmcase);

        Tv_12Rdm_Case=findViewById(R.id.tv12rdmcase);

        Tv_1Rdm_Pro=findViewById(R.id.tv1rdmpro);

        Tv_2Rdm_Pro=findViewById(R.id.tv2rdmpro);

        Tv_3Rdm_Pro=findViewById(R.id.tv3rdmpro);

        Tv_4Rdm_Pro=findViewById(R.id.tv4rdmpro);

        Tv_5Rdm_Pro=findViewById(R.id.tv5rdmpro);

        Tv_6Rdm_Pro=findViewById(R.id.tv6rdmpro);

        Tv_7Rdm_Pro=findViewById(R.id.tv7rdmpro);

        Tv_8Rdm_Pro=findViewById(R.id.tv8rdmpro);

        Tv_9Rdm_Pro=findViewById(R.id.tv9rdmpro);

        Tv_10Rdm_Pro=findViewById(R.id.tv10rdmpro);

        Tv_11Rdm_Pro=findViewById(R.id.tv11rdmpro);

        Tv_12Rdm_Pro=findViewById(R.id.tv12rdmpro);
        Tv_Total_Pro_Rdm=findViewById(R.id.tvtotalprordm);

    }

    private void StartCalculate() {
        // Clears all lists first so that a repeat call rebuilds exactly 360 entries instead of
        // appending. The i==1 branches below reseed the running scalars, so those need no reset.
        NEWLAEOM_LIST.clear();
        DISTRIBUTOR_LIST.clear();
        FOS_LIST.clear();
        ACTIVELA_LIST.clear();
        CUMULATIVEACTIVISATION_LIST.clear();
        CASERATE_LIST.clear();
        CASESIZE_LIST.clear();
        TEAMBUSINESS_LIST.clear();
        NBCOMMISSION_LIST.clear();
        SOPINCOME_LIST.clear();
        CUMMULATIVESOPEARNING_LIST.clear();

       // Thirty years of months, with i running from 1 to 360; the entry for month i lands at
       // index i-1 of every list.
       for (int i=1;i<=360;i++){

           int tempMonthcal= i-1;
           // tempcalmonth is 0 only on the last month of each year (12, 24, 36, ...).
           int tempcalmonth=i%12;
           // tempMonthcal/12 is integer division, so ceil has nothing to round. The result is the
           // zero-based year: 0 for months 1-12, 1 for months 13-24 and 2 for months 25-36.
           int tempcurrentyear= (int) Math.ceil(tempMonthcal/12);

           //New LA's at EOM

           if (i==1){
               // Month 1 starts with exactly one month's recruits.
               tempNewLaEOM=tempMonthlyRecruitment;
               NEWLAEOM_LIST.add(tempNewLaEOM);

           }else if (tempcurrentyear==0){
               // During the first year, new LAs lose the monthly attrition percent and gain a
               // month's recruits. With 2 recruits and 1% attrition, month 2 is 2 - 0.02 + 2 =
               // 3.98.
               tempNewLaEOM= tempNewLaEOM-((tempNewLaEOM*tempMonthlyAttritionRate)/100)+tempMonthlyRecruitment;
               NEWLAEOM_LIST.add(tempNewLaEOM);

           }else {
               // From month 13 on, the value is copied from the same month a year earlier: index
               // i-13 is month i-12. This makes the first year's build-up repeat every year.
               tempNewLaEOM=NEWLAEOM_LIST.get(i-13);
               NEWLAEOM_LIST.add(tempNewLaEOM);

           }

           //No of Distributors at EOM (vintage LA's)

           if (i==1){
               // Distributors start from the per-team FOS computed in Intilization.
               tempNoOfDistributorEOM=tempFosPerTeam;
               DISTRIBUTOR_LIST.add(tempNoOfDistributorEOM);

           }else if (tempcalmonth==0){
               // In the last month of every year, attrition is applied and that month's new-LA
               // count is folded into the distributors. This test comes before the year test, so
               // month 36 takes this branch instead of the third-year one.
               tempNoOfDistributorEOM= tempNoOfDistributorEOM-((tempNoOfDistributorEOM*tempMonthlyAttritionRate)/100)+tempNewLaEOM;
               DISTRIBUTOR_LIST.add(tempNoOfDistributorEOM);

           }else if (tempcurrentyear==2){
               // Within the third year (months 25-35 here), month 25 applies attrition only, and
               // each later month also adds one month's recruits.
               if (i==25){
                   tempNoOfDistributorEOM= tempNoOfDistributorEOM-(tempNoOfDistributorEOM*tempMonthlyAttritionRate)/100;
                   DISTRIBUTOR_LIST.add(tempNoOfDistributorEOM);
               }else {
                   tempNoOfDistributorEOM= tempNoOfDistributorEOM-((tempNoOfDistributorEOM*tempMonthlyAttritionRate)/100)+tempMonthlyRecruitment;
                   DISTRIBUTOR_LIST.add(tempNoOfDistributorEOM);
               }
           } else{
               // All other months, including the rest of years one and two and everything after
               // year three, apply attrition only.
               tempNoOfDistributorEOM= tempNoOfDistributorEOM-(tempNoOfDistributorEOM*tempMonthlyAttritionRate)/100;
               DISTRIBUTOR_LIST.add(tempNoOfDistributorEOM);
           }

           // FOS
           if (tempcalmonth==0){
               tempFOS=tempNoOfDistributorEOM;
               FOS_LIST.add(tempFOS);
           }else {
               tempFOS=tempNewLaEOM+tempNoOfDistributorEOM;
               FOS_LIST.add(tempFOS);
           }

           //Activisation La
           if (tempcalmonth==0){
               // The same split applies to activation. At year end the new LAs are taken out of
               // the distributors before the vintage percent is applied, and they are activated at
               // their own percent instead. For example, 100 distributors including 20 new ones,
               // vintage 10 and activation 30 give 80*0.10 + 20*0.30 = 14.
               tempactivela=((tempNoOfDistributorEOM-tempNewLaEOM)*tempVintageLa/100)+((tempNewLaEOM*tempActivisationLa)/100);
               ACTIVELA_LIST.add(tempactivela);

           }else {
               // Other months apply the activation percent to new LAs and the vintage percent to
               // distributors separately, since the two counts do not overlap here.
               tempactivela=(tempNewLaEOM*tempActivisationLa)/100 + (tempNoOfDistributorEOM*tempVintageLa/100) ;
               ACTIVELA_LIST.add(tempactivela);

           }
            //cummulative Activisation
           if (i==1){
               tempcumulativeActivisation=tempactivela;
               CUMULATIVEACTIVISATION_LIST.add(tempcumulativeActivisation);
           }else {
               // Running sum of active LAs; the i==1 branch restarts it for a fresh run.
               tempcumulativeActivisation=tempcumulativeActivisation+tempactivela;
               CUMULATIVEACTIVISATION_LIST.add(tempcumulativeActivisation);
           }

           //case Rate
           tempcaserate=tempMycaserate;
           CASERATE_LIST.add(tempcaserate);

           //case size
           if (i==1){
               tempcasesize=tempMycasesize;
               CASESIZE_LIST.add(tempcasesize);
           }else {
               // Compounds monthly. At 12% a year the monthly 1% gives 1, 1.01 and 1.0201 for
               // months 1-3.
               tempcasesize=tempcasesize*(1+(tempcaseSizeGrowingrateMonthly/100));
               CASESIZE_LIST.add(tempcasesize);
           }

           //Team business
           tempteambusiness=tempactivela*tempcaserate*tempcasesize;
           TEAMBUSINESS_LIST.add(tempteambusiness);

           //NB Commission
           tempnbcommission=tempteambusiness*tempAdvisorCommission/100;
           NBCOMMISSION_LIST.add(tempnbcommission);

           //sopincome
           tempsopincome= tempnbcommission*tempSop/100;
           SOPINCOME_LIST.add(tempsopincome);

           //Cummulative Sop Earning
           if (i==1){
               tempcummulativesopearning=tempsopincome;
               CUMMULATIVESOPEARNING_LIST.add(tempcummulativesopearning);
           }else {
               // Running SOP total; the i==1 branch restarts it on each call.
               tempcummulativesopearning=tempcummulativesopearning+tempsopincome;
               CUMMULATIVESOPEARNING_LIST.add(tempcummulativesopearning);
           }
       }
    }

    /**
     * Sums the 360-month lists, derives the twelve displayed months scaled by team size, and
     * writes every cell. It reads indices 0-11 of lists filled by StartCalculate, so it must run
     * after it.
     */
    private void FinalTotal() {
       //Total case Rate
        for (int i=0;i<CASERATE_LIST.size();i++){
            Total_Case_Rate=Total_Case_Rate+CASERATE_LIST.get(i);

        }

        //Team Business
        for (int i=0;i<TEAMBUSINESS_LIST.size();i++){
            Total_Team_Business=Total_Team_Business+TEAMBUSINESS_LIST.get(i);

        }

        //NbCommission
        for (int i=0;i<NBCOMMISSION_LIST.size();i++){
            Total_NB_COMMISSION=Total_NB_COMMISSION+NBCOMMISSION_LIST.get(i);

        }
        //To Get Rdm List
        RDM_LIST.clear();
        EOM_LIST.clear();
        ACTIVISATIONMON_LIST.clear();
        CUMU_LIST.clear();
        NOPMONTH_LIST.clear();
        NOPCUMU_LIST.clear();
        CIPYEAR_LIST.clear();
        CIPCUMU_LIST.clear();
        RDMCASESIZE_LIST.clear();
        RDMPRODUCTIVITY_LIST.clear();
        // Only the first year is shown, months 1-12 at indices 0-11. Per-team figures are
        // multiplied by team size to give branch-wide numbers.
        for (int i=0;i<=11;i++){
            // The RDM column repeats the team size every month; it is also the divisor for
            // productivity below.
            RDM_LIST.add(tempTeamsize);

            //EOM Ist LIST
            tempEOMLIST=FOS_LIST.get(i)*tempTeamsize;
            EOM_LIST.add(tempEOMLIST);

            //Activisation Ist List
            tempACTIVISATIONLIST=ACTIVELA_LIST.get(i)*tempTeamsize;
            ACTIVISATIONMON_LIST.add(tempACTIVISATIONLIST);

            //Cumu Ist List
            if (i==0){
                // Cumulative activation over the displayed months, restarted at index 0.
                tempCUMULIST=tempACTIVISATIONLIST;
                CUMU_LIST.add(tempCUMULIST);
            }else {
                tempCUMULIST=tempACTIVISATIONLIST+tempCUMULIST;
                CUMU_LIST.add(tempCUMULIST);
            }
            //NOP Month List
            tempNOPMONTHLIST=tempACTIVISATIONLIST*tempMycaserate;
            NOPMONTH_LIST.add(tempNOPMONTHLIST);
            //NOP Cumu LIst
            if (i==0){
                tempNOPCUMULIST=tempNOPMONTHLIST;
                NOPCUMU_LIST.add(tempNOPCUMULIST);
            }else {
                tempNOPCUMULIST=tempNOPMONTHLIST+tempNOPCUMULIST;
                NOPCUMU_LIST.add(Double.valueOf(String.format(Locale.US,"%.2f",tempNOPCUMULIST)));
            }
            //Case Size PA
            tempCIPYEARLIST=((TEAMBUSINESS_LIST.get(i))*tempTeamsize*Double.parseDouble(userDetails.get("bmcasesize")))/100000;
            CIPYEAR_LIST.add(tempCIPYEARLIST);
            //CIP Cumu
            if (i==0){
                // Running CIP total, restarted at index 0.
                tempCIPCUMULIST=tempCIPYEARLIST;
                CIPCUMU_LIST.add(tempCIPCUMULIST);
            }else {
                tempCIPCUMULIST=tempCIPYEARLIST+tempCIPCUMULIST;
                CIPCUMU_LIST.add(tempCIPCUMULIST);
            }

            //rdm CASE Size
            tempRDMCASESIZELIST=(tempCIPYEARLIST/tempNOPMONTHLIST)*100000;
            RDMCASESIZE_LIST.add(tempRDMCASESIZELIST);

            //RDM Productivity
            tempRDMPRODUCTIVITYLIST=(tempCIPYEARLIST/RDM_LIST.get(i))*100000;
            RDMPRODUCTIVITY_LIST.add(tempRDMPRODUCTIVITYLIST);


        }


            // Math.round on the unboxed double returns a long, so these cells show whole numbers.
            // Cells are filled by fixed index, so each list must hold at least twelve entries.
            Tv_1rdm.setText(String.valueOf(Math.round(RDM_LIST.get(0))));
            Tv_2rdm.setText(String.valueOf(Math.round(RDM_LIST.get(1))));
            Tv_3rdm.setText(String.valueOf(Math.round(RDM_LIST.get(2))));
            Tv_4rdm.setText(String.valueOf(Math.round(RDM_LIST.get(3))));
            Tv_5rdm.setText(String.valueOf(Math.round(RDM_LIST.get(4))));
            Tv_6rdm.setText(String.valueOf(Math.round(RDM_LIST.get(5))));
            Tv_7rdm.setText(String.valueOf(Math.round(RDM_LIST.get(6))));
            Tv_8rdm.setText(String.valueOf(Math.round(RDM_LIST.get(7))));
            Tv_9rdm.setText(String.valueOf(Math.round(RDM_LIST.get(8))));
            Tv_10rdm.setText(String.valueOf(Math.round(RDM_LIST.get(9))));
            Tv_11rdm.setText(String.valueOf(Math.round(RDM_LIST.get(10))));
            Tv_12rdm.setText(String.valueOf(Math.round(RDM_LIST.get(11))));
            //Eom
            Tv_1eom.setText(String.valueOf(Math.round(EOM_LIST.get(0))));
            Tv_2eom.setText(String.valueOf(Math.round(EOM_LIST.get(1))));
            Tv_3eom.setText(String.valueOf(Math.round(EOM_LIST.get(2))));
            Tv_4eom.setText(String.valueOf(Math.round(EOM_LIST.get(3))));
            Tv_5eom.setText(String.valueOf(Math.round(EOM_LIST.get(4))));
            Tv_6eom.setText(String.valueOf(Math.round(EOM_LIST.get(5))));
            Tv_7eom.setText(String.valueOf(Math.round(EOM_LIST.get(6))));
            Tv_8eom.setText(String.valueOf(Math.round(EOM_LIST.get(7))));
            Tv_9eom.setText(String.valueOf(Math.round(EOM_LIST.get(8))));
            Tv_10eom.setText(String.valueOf(Math.round(EOM_LIST.get(9))));
            Tv_11eom.setText(String.valueOf(Math.round(EOM_LIST.get(10))));
            Tv_12eom.setText(String.valueOf(Math.round(EOM_LIST.get(11))));
            //Activisation Month
            Tv_1Month.setText(String.valueOf(Math.round(ACTIVISATIONMON_LIST.get(0))));
            Tv_2Month.setText(String.valueOf(Math.round(ACTIVISATIONMON_LIST.get(1))));
            Tv_3Month.setText(String.valueOf(Math.round(ACTIVISATIONMON_LIST.get(2))));
            Tv_4Month.setText(String.valueOf(Math.round(ACTIVISATIONMON_LIST.get(3))));
            Tv_5Month.setText(String.valueOf(Math.round(ACTIVISATIONMON_LIST.get(4))));
            Tv_6Month.setText(String.valueOf(Math.round(ACTIVISATIONMON_LIST.get(5))));
            Tv_7Month.setText(String.valueOf(Math.round(ACTIVISATIONMON_LIST.get(6))));
            Tv_8Month.setText(String.valueOf(Math.round(ACTIVISATIONMON_LIST.get(7))));
            Tv_9Month.setText(String.valueOf(Math.round(ACTIVISATIONMON_LIST.get(8))));
            Tv_10Month.setText(String.valueOf(Math.round(ACTIVISATIONMON_LIST.get(9))));
            Tv_11Month.setText(String.valueOf(Math.round(ACTIVISATIONMON_LIST.get(10))));
            Tv_12Month.setText(String.valueOf(Math.round(ACTIVISATIONMON_LIST.get(11))));
            //Activisation Cumu
            Tv_1Cumu.setText(String.valueOf(Math.round(CUMU_LIST.get(0))));
            Tv_2Cumu.setText(String.valueOf(Math.round(CUMU_LIST.get(1))));
            Tv_3Cumu.setText(String.valueOf(Math.round(CUMU_LIST.get(2))));
            Tv_4Cumu.setText(String.valueOf(Math.round(CUMU_LIST.get(3))));
            Tv_5Cumu.setText(String.valueOf(Math.round(CUMU_LIST.get(4))));
            Tv_6Cumu.setText(String.valueOf(Math.round(CUMU_LIST.get(5))));
            Tv_7Cumu.setText(String.valueOf(Math.round(CUMU_LIST.get(6))));
            Tv_8Cumu.setText(String.valueOf(Math.round(CUMU_LIST.get(7))));
            Tv_9Cumu.setText(String.valueOf(Math.round(CUMU_LIST.get(8))));
            Tv_10Cumu.setText(String.valueOf(Math.round(CUMU_LIST.get(9))));
            Tv_11Cumu.setText(String.valueOf(Math.round(CUMU_LIST.get(10))));
            Tv_12Cumu.setText(String.valueOf(Math.round(CUMU_LIST.get(11))));
            //NOP Month List
            Tv_1NopMonth.setText(String.valueOf(Math.round(NOPMONTH_LIST.get(0))));
            Tv_2NopMonth.setText(String.valueOf(Math.round(NOPMONTH_LIST.get(1))));
            Tv_3NopMonth.setText(String.valueOf(Math.round(NOPMONTH_LIST.get(2))));
            Tv_4NopMonth.setText(String.valueOf(Math.round(NOPMONTH_LIST.get(3))));
            Tv_5NopMonth.setText(String.valueOf(Math.round(NOPMONTH_LIST.get(4))));
            Tv_6NopMonth.setText(String.valueOf(Math.round(NOPMONTH_LIST.get(5))));
            Tv_7NopMonth.setText(String.valueOf(Math.round(NOPMONTH_LIST.get(6))));
            Tv_8NopMonth.setText(String.valueOf(Math.round(NOPMONTH_LIST.get(7))));
            Tv_9NopMonth.setText(String.valueOf(Math.round(NOPMONTH_LIST.get(8))));
            Tv_10NopMonth.setText(String.valueOf(Math.round(NOPMONTH_LIST.get(9))));
            Tv_11NopMonth.setText(String.valueOf(Math.round(NOPMONTH_LIST.get(10))));
            Tv_12NopMonth.setText(String.valueOf(Math.round(NOPMONTH_LIST.get(11))));
            //NOP Cumu LIst
            Tv_1NopCumu.setText(String.valueOf(Math.round(NOPCUMU_LIST.get(0))));
            Tv_2NopCumu.setText(String.valueOf(Math.round(NOPCUMU_LIST.get(1))));
            Tv_3NopCumu.setText(String.valueOf(Math.round(NOPCUMU_LIST.get(2))));
            Tv_4NopCumu.setText(String.valueOf(Math.round(NOPCUMU_LIST.get(3))));
            Tv_5NopCumu.setText(String.valueOf(Math.round(NOPCUMU_LIST.get(4))));
            Tv_6NopCumu.setText(String.valueOf(Math.round(NOPCUMU_LIST.get(5))));
            Tv_7NopCumu.setText(String.valueOf(Math.round(NOPCUMU_LIST.get(6))));
            Tv_8NopCumu.setText(String.valueOf(Math.round(NOPCUMU_LIST.get(7))));
            Tv_9NopCumu.setText(String.valueOf(Math.round(NOPCUMU_LIST.get(8))));
            Tv_10NopCumu.setText(String.valueOf(Math.round(NOPCUMU_LIST.get(9))));
            Tv_11NopCumu.setText(String.valueOf(Math.round(NOPCUMU_LIST.get(10))));
            Tv_12NopCumu.setText(String.valueOf(Math.round(NOPCUMU_LIST.get(11))));
            //Case Size PA
            Tv_1Cpiyear.setText(String.format("%.2f",CIPYEAR_LIST.get(0)));
            Tv_2Cpiyear.setText(String.format("%.2f",CIPYEAR_LIST.get(1)));
            Tv_3Cpiyear.setText(String.format("%.2f",CIPYEAR_LIST.get(2)));
            Tv_4Cpiyear.setText(String.format("%.2f",CIPYEAR_LIST.get(3)));
            Tv_5Cpiyear.setText(String.format("%.2f",CIPYEAR_LIST.get(4)));
            Tv_6Cpiyear.setText(String.format("%.2f",CIPYEAR_LIST.get(5)));
            Tv_7Cpiyear.setText(String.format("%.2f",CIPYEAR_LIST.get(6)));
            Tv_8Cpiyear.setText(String.format("%.2f",CIPYEAR_LIST.get(7)));
            Tv_9Cpiyear.setText(String.format("%.2f",CIPYEAR_LIST.get(8)));
            Tv_10Cpiyear.setText(String.format("%.2f",CIPYEAR_LIST.get(9)));
            Tv_11Cpiyear.setText(String.format("%.2f",CIPYEAR_LIST.get(10)));
            Tv_12Cpiyear.setText(String.format("%.2f",CIPYEAR_LIST.get(11)));

            //CIP Cumu
            Tv_1Cpi_Cumu.setText(String.format("%.1f",CIPCUMU_LIST.get(0)));
            Tv_2Cpi_Cumu.setText(String.format("%.1f",CIPCUMU_LIST.get(1)));
            Tv_3Cpi_Cumu.setText(String.format("%.1f",CIPCUMU_LIST.get(2)));
            Tv_4Cpi_Cumu.setText(String.format("%.1f",CIPCUMU_LIST.get(3)));
            Tv_5Cpi_Cumu.setText(String.format("%.1f",CIPCUMU_LIST.get(4)));
            Tv_6Cpi_Cumu.setText(String.format("%.1f",CIPCUMU_LIST.get(5)));
            Tv_7Cpi_Cumu.setText(String.format("%.1f",CIPCUMU_LIST.get(6)));
            Tv_8Cpi_Cumu.setText(String.format("%.1f",CIPCUMU_LIST.get(7)));
            Tv_9Cpi_Cumu.setText(String.format("%.1f",CIPCUMU_LIST.get(8)));
            Tv_10Cpi_Cumu.setText(String.format("%.1f",CIPCUMU_LIST.get(9)));
            Tv_11Cpi_Cumu.setText(String.format("%.1f",CIPCUMU_LIST.get(10)));
            Tv_12Cpi_Cumu.setText(String.format("%.1f",CIPCUMU_LIST.get(11)));
            //rdm CASE Size
            Tv_1Rdm_Case.setText(String.valueOf(Math.round(RDMCASESIZE_LIST.get(0))));
            Tv_2Rdm_Case.setText(String.valueOf(Math.round(RDMCASESIZE_LIST.get(1))));
            Tv_3Rdm_Case.setText(String.valueOf(Math.round(RDMCASESIZE_LIST.get(2))));
            Tv_4Rdm_Case.setText(String.valueOf(Math.round(RDMCASESIZE_LIST.get(3))));
            Tv_5Rdm_Case.setText(String.valueOf(Math.round(RDMCASESIZE_LIST.get(4))));
            Tv_6Rdm_Case.setText(String.valueOf(Math.round(RDMCASESIZE_LIST.get(5))));
            Tv_7Rdm_Case.setText(String.valueOf(Math.round(RDMCASESIZE_LIST.get(6))));
            Tv_8Rdm_Case.setText(String.valueOf(Math.round(RDMCASESIZE_LIST.get(7))));
            Tv_9Rdm_Case.setText(String.valueOf(Math.round(RDMCASESIZE_LIST.get(8))));
            Tv_10Rdm_Case.setText(String.valueOf(Math.round(RDMCASESIZE_LIST.get(9))));
            Tv_11Rdm_Case.setText(String.valueOf(Math.round(RDMCASESIZE_LIST.get(10))));
            Tv_12Rdm_Case.setText(String.valueOf(Math.round(RDMCASESIZE_LIST.get(11))));

            //rdm productivity
            Tv_1Rdm_Pro.setText(String.valueOf(Math.round(RDMPRODUCTIVITY_LIST.get(0))));
            Tv_2Rdm_Pro.setText(String.valueOf(Math.round(RDMPRODUCTIVITY_LIST.get(1))));
            Tv_3Rdm_Pro.setText(String.valueOf(Math.round(RDMPRODUCTIVITY_LIST.get(2))));
            Tv_4Rdm_Pro.setText(String.valueOf(Math.round(RDMPRODUCTIVITY_LIST.get(3))));
            Tv_5Rdm_Pro.setText(String.valueOf(Math.round(RDMPRODUCTIVITY_LIST.get(4))));
            Tv_6Rdm_Pro.setText(String.valueOf(Math.round(RDMPRODUCTIVITY_LIST.get(5))));
            Tv_7Rdm_Pro.setText(String.valueOf(Math.round(RDMPRODUCTIVITY_LIST.get(6))));
            Tv_8Rdm_Pro.setText(String.valueOf(Math.round(RDMPRODUCTIVITY_LIST.get(7))));
            Tv_9Rdm_Pro.setText(String.valueOf(Math.round(RDMPRODUCTIVITY_LIST.get(8))));
            Tv_10Rdm_Pro.setText(String.valueOf(Math.round(RDMPRODUCTIVITY_LIST.get(9))));
            Tv_11Rdm_Pro.setText(String.valueOf(Math.round(RDMPRODUCTIVITY_LIST.get(10))));
            Tv_12Rdm_Pro.setText(String.valueOf(Math.round(RDMPRODUCTIVITY_LIST.get(11))));

            //Total values
            Tv_Total_La_Base.setText(String.valueOf(Math.round(EOM_LIST.get(11))));
            //Activisation Total
        double Total_AcMonth=0;
        // The activation total sums the twelve monthly activations, so it matches the month-12
        // cumulative value apart from rounding.
        for (int i=0;i<ACTIVISATIONMON_LIST.size();i++){
            Total_AcMonth=Total_AcMonth+ACTIVISATIONMON_LIST.get(i);

        }
            Tv_Total_Activisation.setText(String.valueOf(Math.round(Total_AcMonth)));
            //NOP Total
        double Total_Nop=0;
        // The NOP total sums the unrounded monthly values rather than reading the rounded
        // cumulative list.
        for (int i=0;i<NOPMONTH_LIST.size();i++){
            Total_Nop=Total_Nop+NOPMONTH_LIST.get(i);
        }
            Tv_Total_NOP.setText(String.valueOf(Math.round(Total_Nop)));
            //Case Size Total
        double Total_Cpi=0;
        for (int i=0;i<CIPYEAR_LIST.size();i++){
            Total_Cpi=Total_Cpi+CIPYEAR_LIST.get(i);
        }
            // Multiplying by 100000 reverses the scaling in the CIP year values, so the total is
            // shown unscaled while the monthly cells stay scaled.
            Tv_Total_Cpi.setText(String.valueOf(Math.round(Total_Cpi*100000)));
            //RDM Productivity
        double Total_RDM=0;
        for (int i=0;i<RDMPRODUCTIVITY_LIST.size();i++){
            Total_RDM=Total_RDM+RDMPRODUCTIVITY_LIST.get(i);
        }
            // The productivity total is a plain sum of the twelve monthly productivity figures,
            // not an average.
            Tv_Total_Pro_Rdm.setText(String.valueOf(Math.round(Total_RDM)));



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow opens BranchManagerEarningActivity and finishes this screen. The
        // event is still passed to super, and its result is returned.
        if (item.getItemId()==android.R.id.home){

            Intent intent=new Intent(context,BranchManagerEarningActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then BranchManagerEarningActivity is started
        // explicitly.
        super.onBackPressed();
        Intent intent=new Intent(context,BranchManagerEarningActivity.class);
        startActivity(intent);
    }
}
