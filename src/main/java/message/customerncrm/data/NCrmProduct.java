/*
 * Holds one product record as plain text fields: identifiers, a creation date, a set of intention
 * attributes, two departments, a class type, a remark and a creator name. Values go in through
 * setters and come out through getters unchanged. No method reads more than one field, so the
 * setters may be called in any order.
 */
package message.customerncrm.data;

import java.io.Serializable;

public class NCrmProduct implements Serializable
{
	/**
	 * Every field is a String, dates included, so no format, range or presence check happens here;
	 * a field that was never set stays null and its getter returns null.
	 */
	private String productId;
	private String productCreatedDate;
	private String intentionLevel;
	private String intentionProject;
	private String intentionDate;
	private String intentionArea;
	/**
	 * Kept apart from intentionArea; nothing in this class ties the two together, so callers must
	 * keep them consistent themselves.
	 */
	private String intentionAreaCode;
	private String intentionSubject;
	private String intentionVipProduct;
	private String intentionProduct;
	private String intentionClass;
	private String managedDepartment;
	private String teachDepartment;
	/**
	 * Stored beside intentionClass with no link between them; each is set and read on its own.
	 */
	private String classType;
	private String remark;
	private String createUserName;

	/**
	 * Getter and setter names follow JavaBeans form, one pair per field, so tools that find
	 * properties through get and set methods see property names equal to the field names.
	 */
	public String getProductId()
	{
		return productId;
	}

	/**
	 * Setters store the argument exactly as given, including null or empty text, without trimming
	 * or checking.
	 */
	public void setProductId(String productId)
	{
		this.productId = productId;
	}

	public String getProductCreatedDate()
	{
		return productCreatedDate;
	}

	public void setProductCreatedDate(String productCreatedDate)
	{
		this.productCreatedDate = productCreatedDate;
	}

	public String getIntentionLevel()
	{
		return intentionLevel;
	}

	public void setIntentionLevel(String intentionLevel)
	{
		this.intentionLevel = intentionLevel;
	}

	public String getIntentionProject()
	{
		return intentionProject;
	}

	public void setIntentionProject(String intentionProject)
	{
		this.intentionProject = intentionProject;
	}

	public String getIntentionDate()
	{
		return intentionDate;
	}

	public void setIntentionDate(String intentionDate)
	{
		this.intentionDate = intentionDate;
	}

	public String getIntentionArea()
	{
		return intentionArea;
	}

	public void setIntentionArea(String intentionArea)
	{
		this.intentionArea = intentionArea;
	}

	public String getIntentionAreaCode()
	{
		return intentionAreaCode;
	}

	public void setIntentionAreaCode(String intentionAreaCode)
	{
		this.intentionAreaCode = intentionAreaCode;
	}

	public String getIntentionSubject()
	{
		return intentionSubject;
	}

	public void setIntentionSubject(String intentionSubject)
	{
		this.intentionSubject = intentionSubject;
	}

	public String getIntentionVipProduct()
	{
		return intentionVipProduct;
	}

	public void setIntentionVipProduct(String intentionVipProduct)
	{
		this.intentionVipProduct = intentionVipProduct;
	}

	public String getIntentionProduct()
	{
		return intentionProduct;
	}

	public void setIntentionProduct(String intentionProduct)
	{
		this.intentionProduct = intentionProduct;
	}

	public String getIntentionClass()
	{
		return intentionClass;
	}

	public void setIntentionClass(String intentionClass)
	{
		this.intentionClass = intentionClass;
	}

	public String getManagedDepartment()
	{
		return managedDepartment;
	}

	public void setManagedDepartment(String managedDepartment)
	{
		this.managedDepartment = managedDepartment;
	}

	public String getTeachDepartment()
	{
		return teachDepartment;
	}

	public void setTeachDepartment(String teachDepartment)
	{
		this.teachDepartment = teachDepartment;
	}

	public String getClassType()
	{
		return classType;
	}

	public void setClassType(String classType)
	{
		this.classType = classType;
	}

	public String getRemark()
	{
		return remark;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public String getCreateUserName()
	{
		return createUserName;
	}

	public void setCreateUserName(String createUserName)
	{
		this.createUserName = createUserName;
	}
	
	
}
