/*
 * Collects the eighteen fields of a new customer record and turns them into form parameters for
 * the "createcustomer" action. The fields are filled by the long constructor or by the setters,
 * and getRequestParams then copies each one, converted to text, under a key equal to its field
 * name. Nothing is checked or defaulted here: a String never set is put as "null" and an int never
 * set as "0".
 */
package message.customer.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQCreateCustomer  implements Serializable
{
    private String stuName;    //学员姓名
    /**
     * Like the other five int fields, it can never be null, so it is always included, as "0" when
     * left at its default.
     */
    private int stuSex;    //性别
    private String group;    //组别
    private String stuGrade;    //年级
    private String stuCourse;    //课程
    private String stuSchool;    //学校
    private String userId;    //新增人
    private int sourceType;    //来源
    private int followStage;    //跟进阶段
    private String customerPhones;    //电话
    private int oldStuStatus;    //老学员状态
    private String studentCode;    //学员编号
    private int isShowNew;    //历史学员不看新线索
    private String customerSource;    //来源请求描述
    private String customerRemark;    //新增备注
    private String dupReason;    //查重原因
    private String introducer;    //介绍人
    private int channelType;    //渠道类型编码

    /**
     * Leaves all twelve String fields null and all six int fields 0; any field not filled by a
     * setter afterwards is put into the parameters as "null" or "0".
     */
    public REQCreateCustomer()
    {
    }

    /**
     * Arguments are positional, with Strings and ints interleaved, so swapping two neighbours of
     * the same type, such as stuGrade and stuCourse, compiles and silently sends each value under
     * the other key.
     */
    public REQCreateCustomer(
                                final String stuName,
                                final int stuSex,
                                final String group,
                                final String stuGrade,
                                final String stuCourse,
                                final String stuSchool,
                                String userId,
                                final int sourceType,
                                final int followStage,
                                final String customerPhones,
                                final int oldStuStatus,
                                final String studentCode,
                                final int isShowNew,
                                final String customerSource,
                                final String customerRemark,
                                final String dupReason,
                                final String introducer,
                                final int channelType)
    {
            this.stuName = stuName;
            this.stuSex = stuSex;
            this.group = group;
            this.stuGrade = stuGrade;
            this.stuCourse = stuCourse;
            this.stuSchool = stuSchool;
            this.userId = userId;
            this.sourceType = sourceType;
            this.followStage = followStage;
            this.customerPhones = customerPhones;
            this.oldStuStatus = oldStuStatus;
            this.studentCode = studentCode;
            this.isShowNew = isShowNew;
            this.customerSource = customerSource;
            this.customerRemark = customerRemark;
            this.dupReason = dupReason;
            this.introducer = introducer;
            this.channelType = channelType;
    }

    /**
     * Same text as the "action" value put first in getRequestParams; change both together.
     */
    public String getActionName()
    {
        return "createcustomer";
    }

    public String getStuName()
    {
        return stuName;
    }
     
    /**
     * Setters store the value as given, with no trimming or checks, and a change made after
     * getRequestParams is not seen by a RequestParams already returned, because that call copies
     * the values into text.
     */
    public void setStuName(String stuName)
    {
        this.stuName = stuName;
    }

    public int getStuSex()
    {
        return stuSex;
    }
     
    public void setStuSex(int stuSex)
    {
        this.stuSex = stuSex;
    }

    public String getGroup()
    {
        return group;
    }
     
    public void setGroup(String group)
    {
        this.group = group;
    }

    public String getStuGrade()
    {
        return stuGrade;
    }
     
    public void setStuGrade(String stuGrade)
    {
        this.stuGrade = stuGrade;
    }

    public String getStuCourse()
    {
        return stuCourse;
    }
     
    public void setStuCourse(String stuCourse)
    {
        this.stuCourse = stuCourse;
    }

    public String getStuSchool()
    {
        return stuSchool;
    }
     
    public void setStuSchool(String stuSchool)
    {
        this.stuSchool = stuSchool;
    }

    public String getUserId()
    {
       return userId;
    }
     
    public void setUserId(String userId)
    {
       this.userId = userId;
    }

    public int getSourceType()
    {
        return sourceType;
    }
     
    public void setSourceType(int sourceType)
    {
        this.sourceType = sourceType;
    }

    public int getFollowStage()
    {
        return followStage;
    }
     
    public void setFollowStage(int followStage)
    {
        this.followStage = followStage;
    }

    public String getCustomerPhones()
    {
        return customerPhones;
    }
     
    public void setCustomerPhones(String customerPhones)
    {
        // Kept and sent as one String; this class does not split, join or check the numbers inside
        // it.
        this.customerPhones = customerPhones;
    }

    public int getOldStuStatus()
    {
        return oldStuStatus;
    }
     
    public void setOldStuStatus(int oldStuStatus)
    {
        this.oldStuStatus = oldStuStatus;
    }

    public String getStudentCode()
    {
        return studentCode;
    }
     
    public void setStudentCode(String studentCode)
    {
        this.studentCode = studentCode;
    }

    public int getIsShowNew()
    {
        return isShowNew;
    }
     
    public void setIsShowNew(int isShowNew)
    {
        // Stored as an int, not a boolean, so any int is accepted and sent in decimal, e.g. 1
        // becomes "1".
        this.isShowNew = isShowNew;
    }

    public String getCustomerSource()
    {
        return customerSource;
    }
     
    public void setCustomerSource(String customerSource)
    {
        this.customerSource = customerSource;
    }

    public String getCustomerRemark()
    {
        return customerRemark;
    }
     
    public void setCustomerRemark(String customerRemark)
    {
        this.customerRemark = customerRemark;
    }

    public String getDupReason()
    {
        return dupReason;
    }
     
    public void setDupReason(String dupReason)
    {
        this.dupReason = dupReason;
    }

    public String getIntroducer()
    {
        return introducer;
    }
     
    public void setIntroducer(String introducer)
    {
        this.introducer = introducer;
    }

    public int getChannelType()
    {
        return channelType;
    }
     
    public void setChannelType(int channelType)
    {
        this.channelType = channelType;
    }


    /**
     * Creates a new RequestParams on each call and puts the action key followed by all eighteen
     * fields; the keys are string literals, so renaming a field changes nothing sent, while
     * editing a key here does.
     */
    public  RequestParams getRequestParams()
    {
        RequestParams requestParams = new RequestParams();

        requestParams.put("action","createcustomer");
        // For stuName "abc" the value is "abc"; for a null stuName the concatenation gives "null",
        // which is put as an ordinary value.
        requestParams.put("stuName",""+stuName);
        // The int is turned into decimal text, e.g. stuSex 2 becomes "2".
        requestParams.put("stuSex", "" + stuSex);
        requestParams.put("group", "" + group);
        requestParams.put("stuGrade", "" + stuGrade);
        requestParams.put("stuCourse", "" + stuCourse);
        requestParams.put("stuSchool", "" + stuSchool);
        requestParams.put("userId", "" + userId);
        requestParams.put("sourceType", "" + sourceType);
        requestParams.put("followStage", "" + followStage);
        // Passed through unchanged, so whatever separators the caller used between several numbers
        // reach the parameters as they are.
        requestParams.put("customerPhones", "" + customerPhones);
        requestParams.put("oldStuStatus", "" + oldStuStatus);
        requestParams.put("studentCode", "" + studentCode);
        requestParams.put("isShowNew", "" + isShowNew);
        requestParams.put("customerSource", "" + customerSource);
        requestParams.put("customerRemark", "" + customerRemark);
        requestParams.put("dupReason", "" + dupReason);
        requestParams.put("introducer", "" + introducer);
        // Last key; the order of these calls is only the insertion order into RequestParams and no
        // value depends on another.
        requestParams.put("channelType", "" + channelType);

        return requestParams;
    }
}
