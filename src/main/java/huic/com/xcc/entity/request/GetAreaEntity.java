/*
 * Holds one CityCode string, which only the constructor sets.
 */
package huic.com.xcc.entity.request;

public class GetAreaEntity {
	public GetAreaEntity(String CityCode) {
		this.CityCode = CityCode;
	}

	private String CityCode;
}
