/*
 * Holds one MenuId string, which only the constructor sets.
 */
package huic.com.xcc.entity.request;

public class MenuEntity {
	public MenuEntity(String MenuId){
		this.MenuId = MenuId;
	}
	
	private String MenuId;
}
