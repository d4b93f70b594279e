/*
 * Holds one AppType string, which only the constructor sets.
 */
package huic.com.xcc.entity.request;

public class AppInfoEntity {
	public AppInfoEntity(String AppType){
		this.AppType = AppType;
	}
	private String AppType;
}
