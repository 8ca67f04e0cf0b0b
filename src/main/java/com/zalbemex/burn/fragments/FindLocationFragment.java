/*
 * Lists the locations passed under "LOCATIONS" and shows them on a map that is created as a child
 * fragment. LocationListAdapter takes the GoogleMap, so the adapter exists only after onMapReady.
 * Typing in the search box before then is ignored, and onMapReady applies whatever text is already
 * there. Map taps reorder the list around the tapped point. unbinder doubles as the flag that says
 * the view is still alive.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.LocationListAdapter;
import com.zalbemex.burn.models.LocationsModel;

import java.util.ArrayList;

/**
 * The studio's locations on a map and in a list, nearest first, with a search by name; each row
 * calls, mails, shows the hours, gives directions or opens the location's schedule.
 */
public class FindLocationFragment extends Fragment implements OnMapReadyCallback {

    public static String TAG = FindLocationFragment.class.getName();

    ImageView iv_toolbar_left_icon;
    RecyclerView rv_locations;
    TextView tv_no_data;
    LinearLayout ll_no_data;

    private Unbinder unbinder;
    /**
     * requireArguments throws if the fragment was opened without arguments.
     */
    private ArrayList<LocationsModel> mLocations;
    /**
     * This stays null until the map is ready.
     */
    private LocationListAdapter mAdapter;
    private EditText edt_search;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_location, container, false);
        unbinder = ButterKnife.bind(this, view);
        mLocations = (ArrayList<LocationsModel>) requireArguments().getSerializable("LOCATIONS");
        rv_locations.setLayoutManager(new LinearLayoutManager(getActivity()));
        edt_search = view.findViewById(R.id.edt_search_location);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The null check covers typing that happens before onMapReady has built the
                // adapter.
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        // commitNow runs the transaction synchronously, so the map fragment is in place before
        // getMapAsync is called on it.
        getChildFragmentManager().beginTransaction().replace(R.id.map_container, mapFragment).commitNow();
        mapFragment.getMapAsync(this);
        return view;
    }

    /** The list comes with the map: the adapter puts a marker on it for every location it shows. */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The view may already be destroyed when the map becomes ready. onDestroyView nulls
        // unbinder, and the unbound views must not be touched.
        if (unbinder == null) {
            return;
        }
        mAdapter = new LocationListAdapter((DashboardActivity) getActivity(), mLocations, ll_no_data, rv_locations, googleMap);
        rv_locations.setAdapter(mAdapter);
        // The tapped LatLng goes to the adapter's reorderBasedOnLocation.
        googleMap.setOnMapClickListener(latLng -> mAdapter.reorderBasedOnLocation(latLng));
        // This applies any search text typed before the adapter existed.
        mAdapter.getFilter().filter(edt_search.getText());
    }

    void backNavigation() {
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Nulling the unbinder is what onMapReady checks.
        unbinder = null;
    }
}
