/*
 * Pairs a string id with an int clientType. With only the implicit constructor, clientType is 0
 * and id is null until set, and toString quotes id but not clientType.
 */
package cn.lansatec.smartbusiness.model.net.request.home;

public class ReceiveRequestBean {
    private String id;
    private int clientType;

    public int getClientType() {
        return clientType;
    }

    public String getId() {
        return id;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "ReceiveRequestBean{" +
                "id='" + id + '\'' +
                ", clientType=" + clientType +
                '}';
    }
}
