package unnamed;
public class TmpLocator { public GeoPoint getLastPosition() { return null; } }
