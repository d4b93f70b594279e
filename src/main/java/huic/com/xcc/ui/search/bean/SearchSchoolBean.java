package huic.com.xcc.ui.search.bean;

/**
 * 搜索结果：学校
 * The same row as an organisation's (SearchTrainBean); its own class tells the tap where to lead.
 */
public class SearchSchoolBean extends SearchTrainBean {
}
