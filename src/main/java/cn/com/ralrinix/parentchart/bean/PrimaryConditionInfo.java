/*
 * Groups school filter choices: three lists of options, for attributes, natures and districts,
 * each beside the name of one selection in that category. Accessors hand back the same references
 * they were given, so a list passed to a setter is the very object a later getter returns, and
 * changes made through either are shared. Every field is null until set, and nothing checks that a
 * chosen name appears in its list.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.List;

public class PrimaryConditionInfo {
    private List<GoodSchoolInfo> attributeList;// 学校属性List(非数据库对象化，不能直接参与sql)
    private String goodSchoolName;// 学校属性名称
    private String natureName;// 学校性质名称
    private String districtName;// 学校位置名称
    private List<GoodSchoolInfo> goodSchoolList;// 学校属性List(未排序)
    private List<String> natureList;// 学校性质List
    private List<AreaInfo> districtList;// 学校位置List

    public List<GoodSchoolInfo> getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(List<GoodSchoolInfo> attributeList) {
        this.attributeList = attributeList;
    }

    public String getGoodSchoolName() {
        return goodSchoolName;
    }

    public void setGoodSchoolName(String goodSchoolName) {
        this.goodSchoolName = goodSchoolName;
    }

    public String getNatureName() {
        return natureName;
    }

    public void setNatureName(String natureName) {
        this.natureName = natureName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

	public List<GoodSchoolInfo> getGoodSchoolList() {
		return goodSchoolList;
	}

	public void setGoodSchoolList(List<GoodSchoolInfo> goodSchoolList) {
		this.goodSchoolList = goodSchoolList;
	}

    /**
     * Unlike the other two lists, nature options are plain strings rather than objects.
     */
    public List<String> getNatureList() {
        return natureList;
    }

    public void setNatureList(List<String> natureList) {
        this.natureList = natureList;
    }

    public List<AreaInfo> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<AreaInfo> districtList) {
        this.districtList = districtList;
    }
}
