/*
 * Shows a list and a map of service locations (ATMs, branches and agents) read from the
 * "VALUELIST" preference, limited by the type string stored under "NearByMe". onCreate parses the
 * JSON into parallel lists of names, details and coordinates, builds the list rows and filter
 * dialog, then asks for the map asynchronously. onMapReady parses the same JSON again into
 * LocationRecord objects, drops colour-coded markers, and clears the "NearByMe" preference. List
 * taps save the tapped row's coordinates to preferences and toggle a search panel; marker taps
 * hand the position to an external map app through a geo: URI.
 */
package com.jalretix.chasetest.ui.Utility;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jalretix.chasetest.ui.PreLogin.PreLoginActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

import java.util.ArrayList;

import unnamed.AmountWatcher;
import unnamed.BranchListAdapter;
import unnamed.ClickAction;
import unnamed.ExclusiveCheckListener;
import unnamed.InfoWindowClickListener;
import org.json.simple.JSONArray;
import unnamed.JsonParser2;
import unnamed.LocationRecord;
import unnamed.NearMeLocator;
import unnamed.MapsClickListener;
import unnamed.RequestParams;
import unnamed.StringPair;

/**
 * This is the Mfukoni Maps Activity
 */
public class MfukoniMapsActivity extends FragmentActivity implements
		AdapterView.OnItemClickListener, OnMapReadyCallback,
		GoogleMap.OnMarkerClickListener {

	/**
	 * Display names, one per accepted record; index i here matches index i in details, latitudes
	 * and longitudes, since loadBranches appends to all four together.
	 */
	public ArrayList names;
	public ListView listView;
	/**
	 * Set by onMapReady from a fresh parse of "VALUELIST"; null when that parse throws, in which
	 * case no location markers are drawn.
	 */
	public LocationRecord[] branches;
	/**
	 * One row per list entry, pairing the numbered label with its details text; ListView positions
	 * index straight into this list.
	 */
	public ArrayList<StringPair> rows;
	public GoogleMap googleMap;
	public String savedMode;
	public String savedFilter;
	public Dialog filtDialog;
	public Button denyFilter;
	public Button okFilter;
	public TextView titleFilter;
	public TextView branchChkTxt;
	public TextView atmChktxt;
	public TextView agentChkText;
	public CheckBox branchChkBox;
	public CheckBox atmChkBox;
	public CheckBox agentChkBox;
	public CheckBox allChkBox;
	public String selectedLabel;
	public String selectedName;
	public EditText locEdit;
	public RelativeLayout searchLayout;
	public Typeface tf;
	public Button callBtn;
	public Button navBtn;
	/**
	 * Created in onCreate before loadBranches runs, because loadBranches appends to them but does
	 * not create them.
	 */
	public ArrayList latitudes;
	public ArrayList longitudes;

	/**
	 * Multi-line description per record, in one of two formats chosen in loadBranches by whether
	 * the distance is -1.0.
	 */
	public ArrayList details;
	public String firstCoordinate, secondCoordinate;
	public TextView mapNavTitle;
	public Dialog navDialog;
	public InputMethodManager imm;
	/**
	 * Static, so it outlives this activity instance and is replaced each time onCreate builds a
	 * new adapter.
	 */
	public static BranchListAdapter madapter;
	/**
	 * Copy of the "NearByMe" preference; reread in onCreate, loadBranches and onMapReady, so it
	 * can differ from the stored value once onMapReady clears the preference.
	 */
	public String NearByMe="";
	
	
	/**
	 * Back does not use the default behaviour: it opens PreLoginActivity and finishes this screen.
	 */
	@Override
	public void onBackPressed() {
		final Intent intent = new Intent(this, PreLoginActivity.class);
		startActivity(intent);
		this.finish();
	}
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maplayout);

		// All setup runs inside one try, so an exception at any step leaves every later view and
		// listener unset, with no message shown.
		try{
	
		tf = Typeface.createFromAsset(getAssets(),
				"Outfit-Regular.ttf");
		// These must exist before loadBranches, which appends coordinates to them without creating
		// them.
		latitudes = new ArrayList();
		longitudes = new ArrayList();
		
		final TextView mapTitle = findViewById(R.id.maptitle);
		mapTitle.setTypeface(tf, Typeface.BOLD);

		final TextView ablistile = findViewById(R.id.ablistitle);

		searchLayout = findViewById(R.id.maprel);
		imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		// An absent preference yields "" from getPreference; loadBranches then catches the parse
		// failure and names and details stay empty.
		final String extraInfo = getPreference("VALUELIST");
		loadBranches(extraInfo);

		// Copies the raw lists into String arrays by index, so the entries keep the order
		// loadBranches added them in.
		final String[] names1 = new String[names.size()];
		for (int ii = 0; ii < names.size(); ii++) {
			names1[ii] = names.get(ii).toString();

		}
		final String[] details1 = new String[details.size()];
		for (int i = 0; i < details.size(); i++) {
			details1[i] = details.get(i).toString();
		}  
		
		buildCoordinateLabels();
				
		// Labels are numbered from 1, e.g. the third name "Town Hall" becomes "3.Town Hall";
		// onItemClick later reads the name back out of this form.
		final ArrayList<String> list = new ArrayList<String>();
		for (int ii = 0; ii < names1.length; ii++) {
			list.add(String.valueOf(ii + 1) + "." + names1[ii]);
		}		

		listView = findViewById(R.id.mapListView);
		
		//Define rows for the ListView
		rows = new ArrayList<StringPair>();
		// Pairs each label with the details at the same index; this relies on names and details
		// being the same length.
		for (int ii = 0; ii < list.size(); ii++) {
			StringPair newrow = new StringPair(list.get(ii), details1[ii]);
			rows.add(newrow);
		}
		
		NearByMe = getPreference("NearByMe");
		
		// Every NearByMe value, matched or not, builds the same BranchListAdapter over rows, so
		// the type filtering happens earlier in loadBranches, not here.
		if(NearByMe.equalsIgnoreCase("ATMAGENTBRANCH"))
		{
		madapter = new BranchListAdapter(this,R.layout.branchlistrow,rows);		
		madapter.notifyDataSetChanged();		
		listView.setAdapter(madapter);			
		}
		else if (NearByMe.equalsIgnoreCase("ATMBRANCH")) 
		{
			madapter = new BranchListAdapter(this,R.layout.branchlistrow,rows);		
			madapter.notifyDataSetChanged();
			listView.setAdapter(madapter);			
			
		}
		else if (NearByMe.equalsIgnoreCase("ATMAGENT")) 
		{
			madapter = new BranchListAdapter(this,R.layout.branchlistrow,rows);		
			madapter.notifyDataSetChanged();
			listView.setAdapter(madapter);
						
		}
		else if (NearByMe.equalsIgnoreCase("BRANCHAGENT")) 
		{
			madapter = new BranchListAdapter(this,R.layout.branchlistrow,rows);		
			madapter.notifyDataSetChanged();
			listView.setAdapter(madapter);
			
		} else if (NearByMe.equalsIgnoreCase("BRANCH")) 
		{
			madapter = new BranchListAdapter(this,R.layout.branchlistrow,rows);		
			madapter.notifyDataSetChanged();
			listView.setAdapter(madapter);			
			
		} else if (NearByMe.equalsIgnoreCase("ATM")) 
		{
			madapter = new BranchListAdapter(this,R.layout.branchlistrow,rows);		
			madapter.notifyDataSetChanged();
			listView.setAdapter(madapter);			
			
		} else if (NearByMe.equalsIgnoreCase("AGENT")) 
		{
			madapter = new BranchListAdapter(this,R.layout.branchlistrow,rows);		
			madapter.notifyDataSetChanged();
			listView.setAdapter(madapter);			
			
		}else
		{
			madapter = new BranchListAdapter(this,R.layout.branchlistrow,rows);			
			madapter.notifyDataSetChanged();
			listView.setAdapter(madapter);	
		}
		
		// Turns on the ListView's text filter; row taps go to this activity's onItemClick.
		listView.setTextFilterEnabled(true);
		listView.setOnItemClickListener(this);
		
		
		locEdit = findViewById(R.id.location);
		searchLayout.setVisibility(View.GONE);
		this.locEdit.setText("");
		locEdit.addTextChangedListener(new AmountWatcher(this, 8));

		final ImageButton backBtn = findViewById(R.id.mapback);
		backBtn.setOnClickListener(new MapsClickListener(this, 1));

		// The map is not ready yet; markers are only added once onMapReady is called back later.
		final SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);
		mapFragment.getMapAsync(this);
     
     /**
	 *  Filter Dialog Codes
	 */
		filtDialog = new Dialog(this, R.style.CustomAlertDialog);
		// Neither the back key nor an outside touch closes this dialog, so it only closes through
		// its own buttons' listeners.
		filtDialog.setContentView(R.layout.mfukonimapsfilterdialog);
		filtDialog.setCanceledOnTouchOutside(false);
		filtDialog.setCancelable(false);
		
		titleFilter = filtDialog.findViewById(R.id.filtertitle);
		branchChkTxt = filtDialog.findViewById(R.id.filbrtxt);
		atmChktxt = filtDialog.findViewById(R.id.filatmtxt);
		agentChkText = filtDialog.findViewById(R.id.filatmtxt);
		final TextView allChkText = filtDialog.findViewById(R.id.alltxt);
		
		branchChkBox = filtDialog.findViewById(R.id.filrbrch);
		atmChkBox = filtDialog.findViewById(R.id.filatmch);
		agentChkBox = filtDialog.findViewById(R.id.filagench);
		allChkBox = filtDialog.findViewById(R.id.allch);
		
		denyFilter = filtDialog.findViewById(R.id.filterdeny);
		okFilter = filtDialog.findViewById(R.id.filbtnOk);

		titleFilter.setTypeface(tf,Typeface.BOLD);
		branchChkTxt.setTypeface(tf);
		atmChktxt.setTypeface(tf);
		agentChkText.setTypeface(tf);
		
		ImageView filIcon = findViewById(R.id.filterimage);
			
		filIcon.setOnClickListener(new MapsClickListener(this, 2));
		
		
		denyFilter.setOnClickListener(new MapsClickListener(this, 3));
		
		
		// Each of the four check boxes gets its own ExclusiveCheckListener, told apart by the
		// indices 0 to 3.
		atmChkBox.setOnCheckedChangeListener(new ExclusiveCheckListener(this, 0));
		branchChkBox.setOnCheckedChangeListener(new ExclusiveCheckListener(this, 1));
		agentChkBox.setOnCheckedChangeListener(new ExclusiveCheckListener(this, 2));
		allChkBox.setOnCheckedChangeListener(new ExclusiveCheckListener(this, 3));
		
		
		okFilter.setOnClickListener(new MapsClickListener(this, 4));
		
		}catch(Exception ee)
		{
			// ignored
		}

	}

	 /**
	  * Starts a fresh instance and then finishes this one, so onCreate runs again and rereads both
	  * preferences.
	  */
	 public static void restartActivity(MfukoniMapsActivity activity) 
	 {
		 Intent mIntent = new Intent(activity, MfukoniMapsActivity.class);
		 activity.startActivity(mIntent);
		 activity.finish();
	 }	
	
	/**
	 * Reads from the private "myPrefs" file and turns a missing key into "", so callers can call
	 * equalsIgnoreCase on the result without a null check.
	 */
	public String getPreference(final String key) {
		final SharedPreferences settings = getSharedPreferences("myPrefs", MODE_PRIVATE);
		final String val = settings.getString(key, "");

		if (val == null) {
			return "";
		}

		return val;
	}
	
	/**
	 * Joins each latitude and longitude with a dash, e.g. "-1.28" and "36.82" give "-1.28-36.82";
	 * the loop runs over names.size() but writes into an array sized by latitudes.size(), which
	 * match when loadBranches kept the lists aligned.
	 */
	public void buildCoordinateLabels() {
		final String[] Coords = new String[latitudes.size()];
		for (int i = 0; i < names.size(); i++) {
			Coords[i] = latitudes.get(i).toString() + "-"
					+ longitudes.get(i).toString();
		}
		return;
	}
	
	/**
	 * Handles a row tap: saves that row's coordinates, toggles the search panel and shows the
	 * row's name in both the search field and the navigation title.
	 */
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		selectedLabel = null;
		// The label has the "number.name" form built in onCreate; when it is null or empty,
		// nothing is saved and selectedName keeps its earlier value.
		selectedLabel = ((StringPair) listView.getItemAtPosition(position)).first;
		if (!StringUtils.isNullOrEmpty(selectedLabel)) {

			selectedName = StringUtils.getTokenNE(selectedLabel, ".", 1);		
			// Longitude comes first, e.g. longitude 36.82 and latitude -1.28 are stored as
			// "36.82||-1.28"; position indexes the coordinate lists directly because rows were
			// built in the same order.
			String longLatti=longitudes.get(position)+"||"+latitudes.get(position);
			
			
			SharedPreferences settings = getSharedPreferences("myPrefs", MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("LongLatti", longLatti);
			editor.commit();
		}
		
		// Showing the panel hides the soft keyboard, and hiding it asks for the keyboard on
		// locEdit; each tap flips between the two states.
		if (searchLayout.getVisibility() == View.GONE) {
			
			searchLayout.setVisibility(View.VISIBLE);
			
			imm.hideSoftInputFromWindow(locEdit.getWindowToken(), 0);
			
		} else {
			searchLayout.setVisibility(View.GONE);
			
			imm.showSoftInput(locEdit, 0);
		}
		
		// The text is set whatever the panel state, so the name appears even when the panel has
		// just been hidden.
		locEdit.setText("" + selectedName);
		locEdit.setTypeface(tf);

		mapNavTitle = findViewById(R.id.mapnavtitle);
		mapNavTitle.setTypeface(tf);
		mapNavTitle.setText("" + selectedName);
	}

		
	/**
	 * Parses a JSON array of location records and appends the ones whose type passes the NearByMe
	 * filter to names, details, latitudes and longitudes, always in that order.
	 */
	public void loadBranches(String extraInfo) {
		try {
			
	names = new ArrayList();
	details = new ArrayList();
	// Each array element is turned back into a string and parsed again into RequestParams, which
	// LocationRecord.load reads its fields from.
	final JsonParser2 parser = new JsonParser2(2);
	final JSONArray detList = (JSONArray) parser.parse(extraInfo);
	
	for (int ii = 0; ii < detList.size(); ii++) {
		final LocationRecord zpLocation = new LocationRecord();
		zpLocation.load((RequestParams) parser.parse(detList.get(ii)
				.toString()));
		
		// The preference is read inside the loop, once for each record, so every record is tested
		// against the value stored at that moment.
		NearByMe = getPreference("NearByMe");
		
		// "ATMAGENTBRANCH" keeps every record whatever its type; the final else branch does the
		// same for any other value, including "" when no filter is stored.
		if(NearByMe.equalsIgnoreCase("ATMAGENTBRANCH"))
		{
			// A distance of exactly -1.0 selects the format without a distance line; any other
			// value is rounded to whole kilometres.
			if(zpLocation.getDistance()!=-1.0)
			{
				
				names.add(zpLocation.getName().trim());			
				// E.g. address "Main St", hours "8-5" and distance 2.6 give "Main St\nWorking
				// Hrs:8-5\n3KM", since Math.round(2.6) is 3.
				details.add(zpLocation.getAddress().trim() +"\n"+ "Working Hrs:"+zpLocation.getWorkingHours().trim()+"\n"+Math.round(zpLocation.getDistance())+"KM");
				latitudes.add(zpLocation.getLatitude());
				longitudes.add(zpLocation.getLongitude());
				
			}
			else
			{
				names.add(zpLocation.getName().trim());			
				// Without a distance the text gains "Address:" and "Working Hours:" prefixes and
				// the hours are not trimmed, e.g. "Address:Main St\nWorking Hours:8-5\n".
				details.add("Address:"+ zpLocation.getAddress().trim()+"\n"+"Working Hours:"+zpLocation.getWorkingHours()+"\n");
				latitudes.add(zpLocation.getLatitude());
				longitudes.add(zpLocation.getLongitude());
			}

		}
		else if(NearByMe.equalsIgnoreCase("ATMBRANCH"))
		{
			
			// Type matching ignores case, so "atm" and "ATM" are both accepted; records of any
			// type not listed for the current filter are skipped and add nothing to the lists.
			if(zpLocation.getType().equalsIgnoreCase("ATM"))
			{
				if(zpLocation.getDistance()!=-1.0)
				{
					names.add(zpLocation.getName().trim());			
					details.add(zpLocation.getAddress().trim() +"\n"+ "Working Hrs:"+zpLocation.getWorkingHours().trim()+"\n"+Math.round(zpLocation.getDistance())+"KM");
					latitudes.add(zpLocation.getLatitude());
					longitudes.add(zpLocation.getLongitude());
					
				}
				else
				{
					names.add(zpLocation.getName().trim());			
					details.add("Address:"+ zpLocation.getAddress().trim()+"\n"+"Working Hours:"+zpLocation.getWorkingHours()+"\n");
					latitudes.add(zpLocation.getLatitude());
					longitudes.add(zpLocation.getLongitude());
				}

			}else if(zpLocation.getType().equalsIgnoreCase("Branch"))
			{

				if(zpLocation.getDistance()!=-1.0)
				{
					names.add(zpLocation.getName().trim());			
					details.add(zpLocation.getAddress().trim() +"\n"+ "Working Hrs:"+zpLocation.getWorkingHours().trim()+"\n"+Math.round(zpLocation.getDistance())+"KM");
					latitudes.add(zpLocation.getLatitude());
					longitudes.add(zpLocation.getLongitude());
					
				}
				else
				{
					names.add(zpLocation.getName().trim());			
					details.add("Address:"+ zpLocation.getAddress().trim()+"\n"+"Working Hours:"+zpLocation.getWorkingHours()+"\n");
					latitudes.add(zpLocation.getLatitude());
					longitudes.add(zpLocation.getLongitude());
				}
			}
		}else if(NearByMe.equalsIgnoreCase("ATMAGENT"))
		{
			
			if(zpLocation.getType().equalsIgnoreCase("Agent"))
			{
				if(zpLocation.getDistance()!=-1.0)
				{
					names.add(zpLocation.getName().trim());			
					details.add(zpLocation.getAddress().trim() +"\n"+ "Working Hrs:"+zpLocation.getWorkingHours().trim()+"\n"+Math.round(zpLocation.getDistance())+"KM");
					latitudes.add(zpLocation.getLatitude());
					longitudes.add(zpLocation.getLongitude());
					
				}
				else
				{
					names.add(zpLocation.getName().trim());			
					details.add("Address:"+ zpLocation.getAddress().trim()+"\n"+"Working Hours:"+zpLocation.getWorkingHours()+"\n");
					latitudes.add(zpLocation.getLatitude());
					longitudes.add(zpLocation.getLongitude());
				}

			}else if(zpLocation.getType().equalsIgnoreCase("ATM"))
			{

				if(zpLocation.getDistance()!=-1.0)
				{
					names.add(zpLocation.getName().trim());			
					details.add(zpLocation.getAddress().trim() +"\n"+ "Working Hrs:"+zpLocation.getWorkingHours().trim()+"\n"+Math.round(zpLocation.getDistance())+"KM");
					latitudes.add(zpLocation.getLatitude());
					longitudes.add(zpLocation.getLongitude());
					
				}
				else
				{
					names.add(zpLocation.getName().trim());			
					details.add("Address:"+ zpLocation.getAddress().trim()+"\n"+"Working Hours:"+zpLocation.getWorkingHours()+"\n");
					latitudes.add(zpLocation.getLatitude());
					longitudes.add(zpLocation.getLongitude());
				}
			}
		}else if(NearByMe.equalsIgnoreCase("BRANCHAGENT"))
		{
			
			if(zpLocation.getType().equalsIgnoreCase("Agent"))
			{
				if(zpLocation.getDistance()!=-1.0)
				{
					names.add(zpLocation.getName().trim());			
					details.add(zpLocation.getAddress().trim() +"\n"+ "Working Hrs:"+zpLocation.getWorkingHours().trim()+"\n"+Math.round(zpLocation.getDistance())+"KM");
					latitudes.add(zpLocation.getLatitude());
					longitudes.add(zpLocation.getLongitude());
					
				}
				else
				{
					names.add(zpLocation.getName().trim());			
					details.add("Address:"+ zpLocation.getAddress().trim()+"\n"+"Working Hours:"+zpLocation.getWorkingHours()+"\n");
					latitudes.add(zpLocation.getLatitude());
					longitudes.add(zpLocation.getLongitude());
				}

			}else if(zpLocation.getType().equalsIgnoreCase("Branch"))
			{

				if(zpLocation.getDistance()!=-1.0)
				{
					names.add(zpLocation.getName().trim());			
					details.add(zpLocation.getAddress().trim() +"\n"+ "Working Hrs:"+zpLocation.getWorkingHours().trim()+"\n"+Math.round(zpLocation.getDistance())+"KM");
					latitudes.add(zpLocation.getLatitude());
					longitudes.add(zpLocation.getLongitude());
					
				}
				else
				{
					names.add(zpLocation.getName().trim());			
					details.add("Address:"+ zpLocation.getAddress().trim()+"\n"+"Working Hours:"+zpLocation.getWorkingHours()+"\n");
					latitudes.add(zpLocation.getLatitude());
					longitudes.add(zpLocation.getLongitude());
				}
			}
		} else if(NearByMe.equalsIgnoreCase("BRANCH"))
		{
			
			if(zpLocation.getType().equalsIgnoreCase("Branch"))
			{
				if(zpLocation.getDistance()!=-1.0)
				{
					names.add(zpLocation.getName().trim());			
					details.add(zpLocation.getAddress().trim() +"\n"+ "Working Hrs:"+zpLocation.getWorkingHours().trim()+"\n"+Math.round(zpLocation.getDistance())+"KM");
					latitudes.add(zpLocation.getLatitude());
					longitudes.add(zpLocation.getLongitude());
					
				}
				else
				{
					names.add(zpLocation.getName().trim());			
					details.add("Address:"+ zpLocation.getAddress().trim()+"\n"+"Working Hours:"+zpLocation.getWorkingHours()+"\n");
					latitudes.add(zpLocation.getLatitude());
					longitudes.add(zpLocation.getLongitude());
				}
			}
		} else if(NearByMe.equalsIgnoreCase("ATM"))
		{
			
			if(zpLocation.getType().equalsIgnoreCase("ATM"))
			{
				if(zpLocation.getDistance()!=-1.0)
				{
					names.add(zpLocation.getName().trim());			
					details.add(zpLocation.getAddress().trim() +"\n"+ "Working Hrs:"+zpLocation.getWorkingHours().trim()+"\n"+Math.round(zpLocation.getDistance())+"KM");
					latitudes.add(zpLocation.getLatitude());
					longitudes.add(zpLocation.getLongitude());
					
				}
				else
				{
					names.add(zpLocation.getName().trim());			
					details.add("Address:"+ zpLocation.getAddress().trim()+"\n"+"Working Hours:"+zpLocation.getWorkingHours()+"\n");
					latitudes.add(zpLocation.getLatitude());
					longitudes.add(zpLocation.getLongitude());
				}
			}
		} else if(NearByMe.equalsIgnoreCase("AGENT"))
		{
			
			if(zpLocation.getType().equalsIgnoreCase("Agent"))
			{
				if(zpLocation.getDistance()!=-1.0)
				{
					names.add(zpLocation.getName().trim());			
					details.add(zpLocation.getAddress().trim() +"\n"+ "Working Hrs:"+zpLocation.getWorkingHours().trim()+"\n"+Math.round(zpLocation.getDistance())+"KM");
					latitudes.add(zpLocation.getLatitude());
					longitudes.add(zpLocation.getLongitude());
					
				}
				else
				{
					names.add(zpLocation.getName().trim());			
					details.add("Address:"+ zpLocation.getAddress().trim()+"\n"+"Working Hours:"+zpLocation.getWorkingHours()+"\n");
					latitudes.add(zpLocation.getLatitude());
					longitudes.add(zpLocation.getLongitude());
				}
			}
		}else
		{
			// Fallback for any NearByMe value not matched above: like "ATMAGENTBRANCH", every
			// record is kept regardless of type.
			if(zpLocation.getDistance()!=-1.0)
			{
				names.add(zpLocation.getName().trim());			
				details.add(zpLocation.getAddress().trim() +"\n"+ "Working Hrs:"+zpLocation.getWorkingHours().trim()+"\n"+Math.round(zpLocation.getDistance())+"KM");
				latitudes.add(zpLocation.getLatitude());
				longitudes.add(zpLocation.getLongitude());
				
			}
			else
			{
				names.add(zpLocation.getName().trim());			
				details.add("Address:"+ zpLocation.getAddress().trim()+"\n"+"Working Hours:"+zpLocation.getWorkingHours()+"\n");
				latitudes.add(zpLocation.getLatitude());
				longitudes.add(zpLocation.getLongitude());
			}

		}
		
	}
	
} catch (Exception exc) {
	// ignored
}
}	


	/**
	 * Called when the map and any associated map data objects are fully loaded
	 * and ready to be interacted with
	 */
	@Override
	public void onMapReady(GoogleMap map) {
		// Called by the Maps library after getMapAsync in onCreate; map is only used when it is
		// non-null.
		googleMap = map;
		if (googleMap != null) {
			// The current position comes from static fields on NearMeLocator and is read as it
			// stands when the map becomes ready.
			double latitude = NearMeLocator.latitude, longitude = NearMeLocator.longitude;
					
				final String extraInfo = getPreference("VALUELIST");
			
				locEdit.setVisibility(View.VISIBLE);
				
				googleMap
						.setOnInfoWindowClickListener(new InfoWindowClickListener(
								this));
				
				// The "VALUELIST" JSON is parsed again, this time keeping every record unfiltered
				// as a LocationRecord; the filtering for the map happens in the marker loop below.
				LocationRecord[] tmpData = null;
				
				try {
				      
					final ArrayList<LocationRecord> listTmp = new ArrayList<LocationRecord>();
					final JsonParser2 parser2 = new JsonParser2(2);
					JSONArray detList2 = (JSONArray) parser2.parse(extraInfo);
					for (int ii = 0; ii < detList2.size(); ii++) {
						final LocationRecord zpLocation2 = new LocationRecord();
						zpLocation2.load((RequestParams) parser2.parse(detList2.get(ii)
								.toString()));						
						listTmp.add(zpLocation2);

					}

					tmpData = new LocationRecord[listTmp.size()];
					for (int jj = 0; jj < listTmp.size(); jj++)
						tmpData[jj] = listTmp.get(jj);
				} catch (Exception exc) {
					// On any parse failure branches becomes null, and the marker loop condition
					// then skips all location markers.
					tmpData = null;
				}

				branches = tmpData;
				NearByMe = getPreference("NearByMe");
				
				
				// The blue current-location marker and all location markers are drawn only when
				// the stored filter is one of these values, compared ignoring case; for "" or any
				// other value the map stays empty.
				if(NearByMe.equalsIgnoreCase("nearByMe") || NearByMe.equalsIgnoreCase("ATMAGENTBRANCH") ||
						NearByMe.equalsIgnoreCase("ATMBRANCH") || NearByMe.equalsIgnoreCase("ATMAGENT") ||
						NearByMe.equalsIgnoreCase("BRANCHAGENT") || NearByMe.equalsIgnoreCase("BRANCH") ||
						NearByMe.equalsIgnoreCase("ATM") || NearByMe.equalsIgnoreCase("AGENT")) {
					
					SBMApp appG = PreLoginActivity.appInstance;
					
					final LatLng latlng = new LatLng(latitude, longitude);					
					googleMap.addMarker(new MarkerOptions()
							.position(latlng)
							.title("Current Location")
							.icon(BitmapDescriptorFactory
									.defaultMarker(BitmapDescriptorFactory.HUE_BLUE)));
					// Passing null to SharedPreferences.Editor.putString removes the key, so later
					// getPreference("NearByMe") calls return "" and the next list load keeps every
					// type; the NearByMe field still holds the old value for the rest of this
					// loop.
					saveNearByMeFilter("NearByMe", null);
					// Coordinates are stored as strings on each record and are parsed to doubles
					// here to place the marker.
					for (int ii = 0; branches != null && ii < branches.length; ii++) {
						final LatLng pos = new LatLng(Double
								.parseDouble(branches[ii].latitude), Double
								.parseDouble(branches[ii].longitude));
						final LocationRecord zp = branches[ii];
						final String branchName = zp.type;
						final String add = zp.name;
						final String opHrs = zp.details;
						// The marker title takes the form "type : name", e.g. "ATM : Town Hall",
						// with the record's details as the snippet.
						StringBuilder details = new StringBuilder();
						details.append("");
						details.append(branchName + " : " + add);
						// Colours are fixed by type, red for ATM, green for Branch and yellow for
						// Agent, and each filter only draws the types named in it.
						if(NearByMe.equalsIgnoreCase("ATMBRANCH"))
						{
							if(branchName.equalsIgnoreCase("ATM"))
							{
								googleMap.addMarker(new MarkerOptions()
								.position(pos).title(details.toString())
								.snippet(opHrs).icon(BitmapDescriptorFactory
								.defaultMarker(BitmapDescriptorFactory.HUE_RED))); 
							}else if(branchName.equalsIgnoreCase("Branch"))
							{
									googleMap.addMarker(new MarkerOptions()
									.position(pos).title(details.toString())
									.snippet(opHrs).icon(BitmapDescriptorFactory
									.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))); 
							}
							
							
						}else if(NearByMe.equalsIgnoreCase("ATMAGENT"))
						{
							if(branchName.equalsIgnoreCase("ATM"))
							{
								googleMap.addMarker(new MarkerOptions()
								.position(pos).title(details.toString())
								.snippet(opHrs).icon(BitmapDescriptorFactory
								.defaultMarker(BitmapDescriptorFactory.HUE_RED))); 
							}else if(branchName.equalsIgnoreCase("Agent"))
							{
																
									googleMap.addMarker(new MarkerOptions()
									.position(pos).title(details.toString())
									.snippet(opHrs).icon(BitmapDescriptorFactory
									.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW))); 
											
							}							
						}else if(NearByMe.equalsIgnoreCase("BRANCHAGENT"))
						{
							if(branchName.equalsIgnoreCase("Branch"))
							{							
									googleMap.addMarker(new MarkerOptions()
									.position(pos).title(details.toString())
									.snippet(opHrs).icon(BitmapDescriptorFactory
									.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))); 
								
							}else if(branchName.equalsIgnoreCase("Agent"))
							{
							
								googleMap.addMarker(new MarkerOptions()
								.position(pos).title(details.toString())
								.snippet(opHrs).icon(BitmapDescriptorFactory
								.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW))); 								
							}
						}else if(NearByMe.equalsIgnoreCase("BRANCH"))
						{
							if(branchName.equalsIgnoreCase("Branch"))
							{														
									googleMap.addMarker(new MarkerOptions()
									.position(pos).title(details.toString())
									.snippet(opHrs).icon(BitmapDescriptorFactory
									.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))); 							
									
							}
							
						}else if(NearByMe.equalsIgnoreCase("ATM"))
						{
							if(branchName.equalsIgnoreCase("ATM"))
							{							
									googleMap.addMarker(new MarkerOptions()
									.position(pos).title(details.toString())
									.snippet(opHrs).icon(BitmapDescriptorFactory
									.defaultMarker(BitmapDescriptorFactory.HUE_RED))); 							
									
							}
							
						}else if(NearByMe.equalsIgnoreCase("AGENT"))
						{
							if(branchName.equalsIgnoreCase("Agent"))
							{														
									googleMap.addMarker(new MarkerOptions()
									.position(pos).title(details.toString())
									.snippet(opHrs).icon(BitmapDescriptorFactory
									.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW))); 									
									
							}
							
						}else
						{
							if(branchName.equalsIgnoreCase("ATM"))
							{
								googleMap.addMarker(new MarkerOptions()
								.position(pos).title(details.toString())
								.snippet(opHrs).icon(BitmapDescriptorFactory
								.defaultMarker(BitmapDescriptorFactory.HUE_RED))); 
							}else if(branchName.equalsIgnoreCase("Branch"))
							{						
									googleMap.addMarker(new MarkerOptions()
									.position(pos).title(details.toString())
									.snippet(opHrs).icon(BitmapDescriptorFactory
									.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))); 
							}else if(branchName.equalsIgnoreCase("Agent"))
							{						
									googleMap.addMarker(new MarkerOptions()
									.position(pos).title(details.toString())
									.snippet(opHrs).icon(BitmapDescriptorFactory
									.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW))); 												
								
							}							
							
						}
						
						
						
						// A new navigation dialog replaces navDialog on every pass of the loop, so
						// only the one made for the last record is kept.
						navDialog = new Dialog(this, R.style.CustomAlertDialog);
						navDialog.setContentView(R.layout.mapnavigationdialog);
						navDialog.setCanceledOnTouchOutside(false);
						navDialog.setCancelable(false);
						
						// Both buttons are looked up in the activity layout, not in navDialog, and
						// get their typeface and click listeners set again on every pass.
						callBtn = findViewById(R.id.mapcall);
						callBtn.setTypeface(tf);
						callBtn.setOnClickListener(new ClickAction(1));
						navBtn = findViewById(R.id.mapnav);
						navBtn.setTypeface(tf);
														
		
						navDialog.getWindow().setBackgroundDrawable(
								new ColorDrawable(android.graphics.Color.TRANSPARENT));						
						         navBtn.setOnClickListener(new MapsClickListener(this, 0));
						
					}

				}
			
			}
		
	}

	/**
	 * Called when a marker is clicked
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		// Sends the marker's position and title to whatever app handles geo: URIs through
		// ACTION_VIEW.
		LatLng latLng = marker.getPosition();
		// E.g. position (-1.28, 36.82) and title "ATM : Town Hall" give "geo:-1.28,36.82?q=(ATM :
		// Town Hall)@-1.28,36.82".
		Uri gmmIntentUri = Uri.parse("geo:" + latLng.latitude+"," + latLng.longitude + "?q="+"("+marker.getTitle()+")"+"@"+latLng.latitude+","+latLng.longitude);
		Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
		startActivity(mapIntent);
		// Returning false lets the map also run its default marker handling, which centres the
		// camera and opens the info window.
		return false;
	}
		

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.map, menu);
		return true;
	}

	/**
	 * Only switches to hybrid map type or turns traffic on; nothing here switches either setting
	 * back.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {				
		
		case R.id.menu_sethybrid:
			googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
			break;
		case R.id.menu_showtraffic:
			googleMap.setTrafficEnabled(true);
			break;
		

		default:
			break;
			
		}
		
		// Every item is reported as handled, including ids that matched no case.
		return true;
	}

	// The key argument is not used; the value is always stored under "NearByMe".
	public void saveNearByMeFilter(String key,String NearByMe) {
		SharedPreferences settings = getSharedPreferences("myPrefs", MODE_PRIVATE);					
		SharedPreferences.Editor editor = settings.edit();
		// commit writes synchronously and returns success as a boolean; a null value removes the
		// key instead of storing a string.
		editor.putString("NearByMe", NearByMe);
		editor.commit();
	}
	
}
