/*
 * Turns Android location callbacks into ExtendedLocation updates for the subclass's dispatch,
 * keeping a state value: 1 satellite fix, 2 fix lost or temporarily unavailable, 3 out of service,
 * 4 network position. Network positions pass only while there is no satellite fix. Satellite
 * counts from extras drive the state changes, and dispatching null signals that no position is
 * available. The controller must be set before any callback, since every path uses it.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

public abstract class LocationListenerBase implements LocationListener {
	LocationController controller;
	/**
	 * Last bundle that reported satellites; it starts empty, so lookups on it fall back to -1.
	 */
	Bundle extras = new Bundle();
	/**
	 * The controller's previous location, saved just before the new one replaces it.
	 */
	Location lastLocation;
	
	public final String satellitesKey = "satellites";
	
	// 1 = satellite fix, 4 = network position
	int state;
	
	
	@Override
	public void onLocationChanged(Location location)
	{
		String provider = location.getProvider();
		handleExtras(location.getExtras());
		// Reflects the state after handleExtras has updated it from this location's extras.
		boolean isGps = state == 1 ? true : false;
		
		// a network position is only used while there is no satellite fix
		if ("network".equals(provider)) {
			if (!isGps) { 
				state = 4;
				ExtendedLocation loc = new ExtendedLocation(location, true, this.extras); 
				
				// The controller's altitude replaces the reported one only when positive.
				if (controller.altitude > 0) { 
					loc.setAltitude(controller.altitude); 
				}
				loc.setFlags(131072);
				dispatch(controller, loc);				
			}
			
		} else {
			ExtendedLocation loc = new ExtendedLocation(location, isGps, this.extras);
	    	
	    	if (controller.altitude > 0) { loc.setAltitude(controller.altitude); }
	        
	        dispatch(controller, loc);
		}
		
		// Order matters: the old controller location is saved here before the new raw location
		// overwrites it.
		lastLocation = controller.lastLocation;
		controller.lastLocation = location;
	}
	
	public void handleExtras(Bundle extras) {
		// -1 means no satellite count is known.
		int satellites = -1;
		if (extras != null) {
			satellites = extras.getInt(satellitesKey, -1);
			// Only a bundle with a positive count is kept, so later callbacks without extras fall
			// back to it.
			if (satellites > 0) {
				this.extras = extras;				
				controller.satellitesUnknown = false;				
				controller.satellites = satellites;
			} else {
				controller.satellitesUnknown = true;				
			}
		} else {
			// Without extras, the count comes from the last kept bundle.
			satellites = this.extras.getInt(satellitesKey, -1);
			controller.satellitesUnknown = true;				
		}
		
		// no satellite count in the bundle: use the last known one
		if (satellites == -1) {
			// Falls back to the controller's last count; e.g. extras lacking the key while the
			// controller holds 5 give 5, moving any state but 1 to 1.
			satellites = controller.satellites; 			
			this.extras.putInt(satellitesKey, satellites);
		}
		// enough satellites: set state to available
		if (state != 1 && satellites > 2) {
			state = 1;
		}
		// satellites lost
		else if (state == 1 && satellites == 0) {
			state = 2;
			// Dispatching null lets consumers see the lost fix.
			dispatch(controller, null);
		}			
		
		// satellites are back after an outage or a network position
		else if ((state == 2 || state == 4) && satellites > 0) {
			state = 1;
			// The current location gets the latest extras and altitude; if it is null, null is
			// dispatched.
			ExtendedLocation location = controller.getCurrentLocation();
			
			if (this.extras != null && location != null) {
				location.setExtras(this.extras);
			}
	    	if (controller.altitude > 0 && location != null) { location.setAltitude(controller.altitude); }
			dispatch(controller, location);
		} 		
		
		// A pending single-shot request ends once more than one satellite is counted.
		if (controller.singleShotPending && satellites > 1) 
		{
			controller.locationManager.removeUpdates(this.childListener);
			controller.singleShotPending = false;
		}
	}
	
	/**
	 * Forwards only location changes; provider and status callbacks are dropped here.
	 */
	LocationListener childListener = new LocationListener() {
		
		@Override
		public void onLocationChanged(Location location) 
		{
			LocationListenerBase.this.onLocationChanged(location);
		}

		@Override
		public void onProviderDisabled(String provider) {}

		@Override
		public void onProviderEnabled(String provider) {}

		@Override
		public void onStatusChanged(String provider, int status,
				Bundle extras) {}     	
    };

	@Override
	public void onProviderDisabled(String provider) {
		// A disabled provider is reported as no position, without changing state.
		dispatch(controller, null); 
		
	}

	@Override
	public void onProviderEnabled(String provider) {}

	@Override
	public void onStatusChanged(String provider, int status,
			Bundle extras) {
		switch (status) {
		case LocationProvider.OUT_OF_SERVICE: 
			// Out of service clears the controller's last location but dispatches nothing.
			state = 3; 
			controller.lastLocation = null;
			break;
		case LocationProvider.TEMPORARILY_UNAVAILABLE:
			state = 2; 
			dispatch(controller, null);
			break;
		case LocationProvider.AVAILABLE:
			// Availability is judged from the satellite count in the status extras.
			handleExtras(extras);
			break;
		}
	}
	
	
	abstract public void dispatch(LocationController controller, ExtendedLocation loc);
}
