package epub;

import common.ObjectUtils;

import java.io.Serializable;

public class Author implements Serializable {
	private static final long serialVersionUID = 6663408501416574200L;
	private String firstname;
	private String lastname;
	/**
	 * New authors start with the AUTHOR relator. setRelator can still store null.
	 */
	private Relator relator = Relator.AUTHOR;

	/**
	 * The single name becomes the last name, and the first name is the empty string.
	 */
	public Author(String singleName) {
		this("", singleName);
	}

	public Author(String firstname, String lastname) {
		this.firstname = firstname;
		this.lastname = lastname;
	}

	/**
	 * Gets the author's first name
	 * 
	 * @return the author's first name
	 */
	public String getFirstname() {
		return firstname;
	}

	/**
	 * Gets the author's last name
	 * 
	 * @return the author's last name
	 */
	public String getLastname() {
		return lastname;
	}

	/**
	 * Gets the author's relator, the role the author has with respect to the book.
	 * Defaults to 'Relator.AUTHOR'.
	 *
	 * @return the author's relator
	 */
	public Relator getRelator() {
		return relator;
	}

	/**
	 * Sets the firstname of the Author.
	 *
	 * @param firstname the firstname of the Author.
	 */
	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	/**
	 * Only first and last name count, so two authors that differ only in relator are equal.
	 */
	@Override
	public boolean equals(Object authorObject) {
		if (!(authorObject instanceof Author)) {
			return false;
		}
        Author other = (Author) authorObject;
		return ObjectUtils.areEqual(this.firstname, other.firstname)
				&& ObjectUtils.areEqual(this.lastname, other.lastname);
	}

	/**
	 * Sets the lastname of the Author.
	 *
	 * @param lastname the lastname of the Author.
	 */
	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public void setRelator(Relator relator) {
		this.relator = relator;
	}

	/**
	 * Set a relator on this author by looking up the relator using the relatorCode.
	 * If no Relator with the given relatorCode is found the relator is set to 'Relator.AUTHOR'.
	 * 
	 * @param relatorCode
	 */
	public void setRelatorCode(String relatorCode) {
		Relator newRelator = Relator.byCode(relatorCode);
		this.relator = newRelator == null ? Relator.AUTHOR : newRelator;
	}

	/**
	 * Built from the same two fields as equals, so equal authors get equal hashes.
	 */
	@Override
	public int hashCode() {
		return ObjectUtils.hashOf(firstname, lastname);
	}

	@Override
	public String toString() {
		// A null name shows as the text "null", for example "lastname, null".
		return lastname + ", " + firstname;
	}
}
