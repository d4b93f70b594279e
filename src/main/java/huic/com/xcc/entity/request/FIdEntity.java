/*
 * Holds one F_Id string, which only the constructor sets.
 */
package huic.com.xcc.entity.request;

public class FIdEntity {

	public FIdEntity(String F_Id) {
		this.F_Id = F_Id;

	}

	private String F_Id;
}
