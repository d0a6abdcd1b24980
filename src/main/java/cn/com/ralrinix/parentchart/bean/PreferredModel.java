/*
 * Carries one product entry in which productType tells which of the attached object fields the
 * caller should read. Every object field is a plain reference that may be null.
 */
package cn.com.ralrinix.parentchart.bean;

public class PreferredModel {
    private String productType;//	string	是	产品类型	"ACTIVITY : 活动, LIVE_CLASS: 直播课"
    private ActivittiesInfo activity; //	object	否	活动产品信息	　　　　当产品类型是ACTIVITY时，该属性必须存在
    private CourseProductinfo course; //	object	否	直播课程产品信息	　　　　当产品类型是LIVE_CLASS:直播课时，该属性必须存在
    private SimpleProduct ticket; //	object	否	门票产品信息	　　　　当产品类型是ACTIVITY时，该属性必须存在
    /**
     * classShow has no rule tied to productType; it is stored and returned as given.
     */
    private LiveClassModel classShow;

    /**
     * Substitutes an empty string for null, so callers can compare the type with equals without a
     * null check; the field itself stays null.
     */
    public String getProductType() {
        return productType == null?"":productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public ActivittiesInfo getActivity() {
        return activity;
    }

    public void setActivity(ActivittiesInfo activity) {
        this.activity = activity;
    }

    public CourseProductinfo getCourse() {
        return course;
    }

    public void setCourse(CourseProductinfo course) {
        this.course = course;
    }

    public SimpleProduct getTicket() {
        return ticket;
    }

    public void setTicket(SimpleProduct ticket) {
        this.ticket = ticket;
    }

    public LiveClassModel getClassShow() {
        return classShow;
    }

    public void setClassShow(LiveClassModel classShow) {
        this.classShow = classShow;
    }
}
