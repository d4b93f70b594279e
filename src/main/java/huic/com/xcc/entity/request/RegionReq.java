/*
 * Holds the four bounds of a longitude and latitude box, stored unchanged by its constructor.
 */
package huic.com.xcc.entity.request;

public class RegionReq {
	private double MinLng;
	private double MaxLng;
	private double MinLat;
	private double MaxLat;

	public RegionReq(double MinLng, double MaxLng, double MinLat, double MaxLat) {
		this.MinLng = MinLng;
		this.MaxLng = MaxLng;
		this.MinLat = MinLat;
		this.MaxLat = MaxLat;
	}
}
