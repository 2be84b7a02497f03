package ir.syvovel.gooshy_yab.model;

import java.util.List;

public class PhoneContact {
	private String contactId;
	private String name;
	private List<String> phoneNumbers;
	private String selectedPhoneNumber;

	public void setContactId(String contactId) {
		this.contactId = contactId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<String> getPhoneNumbers() {
		return phoneNumbers;
	}

	public void setPhoneNumbers(List<String> phoneNumbers) {
		this.phoneNumbers = phoneNumbers;
	}

	public String getSelectedPhoneNumber() {
		return selectedPhoneNumber;
	}

	public void setSelectedPhoneNumber(String selectedPhoneNumber) {
		this.selectedPhoneNumber = selectedPhoneNumber;
	}
}
