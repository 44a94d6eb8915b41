package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Klasse, mit der POIs aus verschiedenen Quellen zusammen in einem Cache gespeichert und daraus 
 * ein cluster-Raster erzeugt/gepflegt werden kann
 */
public class PoiClusterer {
    
    PoiGrid grid;
    double cellSize;
    
    boolean debug = false;
    
    // "Aenderungsliste"
    boolean labelsEnabled = true;
    /**
     * changedPois holds items added or changed since setCellSize, by id. mergedPois holds
     * items absorbed into a cluster that were not already in changedPois.
     */
    HashMap changedPois = new HashMap();
    HashMap mergedPois = new HashMap();
    /**
     * Ids of clusters created in this pass. A nearby item with such an id is merged into rather
     * than clustered anew.
     */
    HashSet newClusterIds = new HashSet();
    HashSet removedPoiIds = new HashSet();
    PoiStore clusterStore = new PoiStore();
   
    /* Ist diese Var true, wird die "Aenderungsliste" erzeugt
     */
    boolean collecting = false;
    
    /**
     * grid stays null until setCellSize, which must run before addPoi.
     */
    public PoiClusterer() {
        collecting = true;
    }

    /**
     * Grid loeschen bzw kompletten Cache loeschen
     */
    public void setCellSize(double cellSize) {
        // An existing grid is reset and reused. The change lists are cleared either way.
        if (grid != null) {
            grid.reset();
            grid.setCellSize(cellSize);
            this.cellSize = cellSize;
        } else {
            this.cellSize = cellSize;
            grid = new PoiGrid(cellSize);
        }
        changedPois.clear();
        mergedPois.clear();
        newClusterIds.clear();
        removedPoiIds.clear();
        clusterStore.clear();
    }
    
    /**
     * nimmt einen poi auf und erzeugt, wenn geklustert werden soll bzw alle pois aufgenommen werden muessen, cluster(s)
     * @param poiItem
     * @param clustering true: in diesem Aufruf bzw diesem Grid wird geklustert, false: rohdaten
     * @param childFlag wird beim Aufnehmen in einen Cluster weitergereicht
     */
    public void addPoi(PoiItem poiItem, boolean clustering, boolean childFlag) {    	
        
        // poi evtl mergen oder neu anlegen
        PoiItem p = grid.findNear(poiItem, cellSize, clustering);
        // No nearby item, so the new one is stored as is.
        if (p == null) {
        	grid.add(poiItem);
        	if (collecting) {
        		changedPois.put(poiItem.getId(), poiItem);
        		
        		if (debug) {
        			System.out.println("> add poi " + poiItem);
        		}
        	}
    	} 
        else if (!newClusterIds.contains(p.getId())
					&& !removedPoiIds.contains(p.getId())) {
			// A found item with the same id is a duplicate and changes nothing.
			if (!poiItem.getId().equals(p.getId())) {
    		    // Cluster
    		    PoiCluster pc = new PoiCluster();
                pc.add(p, childFlag);
                pc.add(poiItem, childFlag);
                grid.remove(p);
                grid.add(pc);
                
                if (labelsEnabled) {
                    String label = p.getLabel() + ", " + poiItem.getLabel();
                    // Labels are capped at 50 characters: longer ones become 47 characters plus
                    // "...".
                    if(label.length()>50) label=label.substring(0,47)+"...";
                    pc.setLabel( label );
                }
                
                // Marks the new cluster so later nearby items join it. The absorbed item leaves
                // changedPois, or is recorded in mergedPois if it was not there.
                newClusterIds.add(pc.getId());
                
                // Aenderungsliste
                if (collecting) {
                    // changes
                    changedPois.put(pc.getId(), pc);
                    // nur, wenn noch nicht drin
                    if (changedPois.remove(p.getId()) == null) mergedPois.put(p.getId(), p);
                
                	if (debug) { 
                		System.out.println("> create new poi cluster: new poi "+poiItem+ "\n  with existing grid poi " + p);
                		System.out.println("  - added poi cluster to changed pois");
                		System.out.println("  - added grid poi to merged pois");
                		pc.dump();
                		System.out.println();
                	}
                }
			}
		}
        else {
			// p is assumed to be a cluster here, because its id was recorded by this class.
			PoiCluster cluster = (PoiCluster) p;
			
			// A child already present only updates the count when it is itself a cluster. Plain
			// duplicates are ignored.
			if (cluster.getChildIds().contains(poiItem.getId())) {
				if (poiItem.getType() == RecordType.CLUSTER) {
				    cluster.updateChildCount(((PoiCluster) poiItem).getChildCount());
					if (collecting) {
						if (!changedPois.containsKey(cluster.getId())) {
							changedPois.put(cluster.getId(), cluster);
						}
						if (debug) {
							System.out.println("> update child count of existing grid cluster " + cluster);
						    System.out.println("  - added grid cluster to changed pois");
                            cluster.dump();
                            System.out.println();
						}
					}
				}
			} else {
    		    // Cluster in grid
    		    // der aktualisierte und neue poi werden verschmolzen
    		    // The label is only extended while it is under 50 characters.
    		    if (labelsEnabled && cluster.getLabel().length()<50) {
    		        String label = cluster.getLabel() + ", " + poiItem.getLabel();
                    if(label.length()>50) label=label.substring(0,47)+"...";
                    cluster.setLabel( label );
    		    }
    		    cluster.add(poiItem, childFlag);
    		    
    		    // Aenderungsliste
                if (collecting) {
                    changedPois.put(cluster.getId(), cluster);
                    if (debug) {
                    	System.out.println("> merge into existing cluster: new poi " + poiItem + "\n  into existing grid cluster " + p);
                        System.out.println("  - added grid cluster to changed pois");
                        cluster.dump();
                        System.out.println();
                    }
                }
    		}
    	}
    }
    
    /**
     * wie addPoi(PoiItem, boolean, boolean), mit childFlag false
     */
    public void addPois(Iterable pois, boolean clustering) {
        addPois(pois, clustering, false);
    }
    
    /**
     * stoesst addPoi() fuer alle POIs aus pois an
     */
    public void addPois(Iterable pois, boolean clustering, boolean childFlag) {
        // A null iterable is ignored. Its elements must be PoiItems.
        if (pois != null) {
            Iterator iter = pois.iterator();
            while (iter.hasNext()) {
                addPoi((PoiItem)iter.next(), clustering, childFlag);
            }
        }
    }
    
    /**
     * Returns null before setCellSize.
     */
    public PoiStore getClusterStore() {
        if (grid != null) {
            return grid.getStore();
        } else {
            return null;
        }
    }
}
