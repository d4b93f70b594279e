/*
 * Holds a student id with a face id, both set only by the constructor.
 */
package huic.com.xcc.entity.request;

public class SaveFaceEntity {

	public SaveFaceEntity(String StudentId, String FaceId) {

		this.StudentId = StudentId;
		this.FaceId = FaceId;

	}

	private String StudentId;
	private String FaceId;
}
