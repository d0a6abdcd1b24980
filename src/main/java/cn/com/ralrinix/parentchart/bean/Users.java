package cn.com.ralrinix.parentchart.bean;

import java.util.List;

/**
 * Wraps a list of ThinkTankInfo under the name users; the getter returns null until a list is set.
 */
public class Users {
    private List<ThinkTankInfo>users;

    public List<ThinkTankInfo> getUsers() {
        return users;
    }

    public void setUsers(List<ThinkTankInfo> users) {
        this.users = users;
    }
}
